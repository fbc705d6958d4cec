/*
 * Sends the sender's block coordinates to every online player whose stored team string equals the
 * sender's, the sender included. It works only while the game is neither in the lobby nor ending.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class SendCoords implements CommandExecutor{
	
	
	private Main plugin;

	public SendCoords(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		Configuration config = plugin.getConfig();
		// Only a player can run this; the console and any other sender are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§9SendCoords> §7Only players can use this command!");
			return true;
		}
		Player player = (Player)sender;
		if(config.getString("Game.Status").equals("Lobby") || config.getString("Game.Status").equals("Ending")){
			player.sendMessage("§9SendCoords> §7Command is not available at this time!");
			return false;
		}
		// Teams are compared by the Player.<name>.Team config values, not by any scoreboard team.
		for(Player member : Bukkit.getServer().getOnlinePlayers()){
			if(config.getString("Player." + member.getName() + ".Team").equals(config.getString("Player." + player.getName() + ".Team"))){
				member.sendMessage("§9SendCoords> §7Player §e" + player.getName() + " §7Send coords to your team!");
				// Casting to int truncates toward zero, so an x of -12.7 shows as -12 and 12.7 as
				// 12.
				member.sendMessage("§a§lX: §b" + (int)player.getLocation().getX() + " §a§lY: §b" + (int)player.getLocation().getY() + " §a§lZ: §b" + (int)player.getLocation().getZ());
			}
		}
		return true;
	}

}
