/*
 * Reports connection latency, either the sender's own or, with an argument, that of a named online
 * player, with the number coloured by its range. The value comes from the server-side player
 * handle reached through the CraftBukkit v1_8_R3 class. The command therefore needs that server
 * build to compile and run.
 */
package me.infinite.uhc.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Ping implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args){
		// Only a player can run this; the console and any other sender are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§9Ping> §7Only players can use this command!");
			return true;
		}
		Player player = (Player) sender;
		if(args.length == 0){
			int ping = ((CraftPlayer) player).getHandle().ping;
			// Bands: up to 20 aqua, 21 to 50 green, 51 to 100 yellow, 101 to 120 gold, above 120
			// red. For example, 75 fails the first two tests and lands in yellow.
			if(ping <= 20){
				player.sendMessage("§9Ping> §7Your ping is §b" + ping + "ms");
			} else if(ping <= 50 && ping >= 21){
				player.sendMessage("§9Ping> §7Your ping is §a" + ping + "ms");
			} else if(ping <= 100 && ping >= 51){
				player.sendMessage("§9Ping> §7Your ping is §e" + ping + "ms");
			} else if(ping <= 120 && ping >= 101){
				player.sendMessage("§9Ping> §7Your ping is §6" + ping + "ms");
			} else{
				player.sendMessage("§9Ping> §7Your ping is §c" + ping + "ms");
			}

		} else{
			// Only args[0] is used; further arguments are ignored.
			Player target = sender.getServer().getPlayer(args[0]);
			if(target == null){
				player.sendMessage("§9Ping> §7That player isn't online!");
				// Returning false also makes Bukkit print the usage text.
				return false;
			}
			int ping = ((CraftPlayer) target).getHandle().ping;
			if(ping <= 20){
				player.sendMessage("§9Ping> §7" + target.getName() + "'s ping is §b" + ping + "ms");
			} else if(ping <= 50 && ping >= 21){
				player.sendMessage("§9Ping> §7" + target.getName() + "'s ping is §a" + ping + "ms");
			} else if(ping <= 100 && ping >= 51){
				player.sendMessage("§9Ping> §7" + target.getName() + "'s ping is §e" + ping + "ms");
			} else if(ping <= 120 && ping >= 101){
				player.sendMessage("§9Ping> §7" + target.getName() + "'s ping is §6" + ping + "ms");
			} else{
				player.sendMessage("§9Ping> §7" + target.getName() + "'s ping is §c" + ping + "ms");
			}
		}
		return true;
	}

}
