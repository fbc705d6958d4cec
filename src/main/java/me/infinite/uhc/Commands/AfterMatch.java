/*
 * Lets an operator move a finished game into an after-match phase. The command is accepted only
 * while Game.Status is "Ending" and Game.AfterMatch is "Disable". It then flips the flag, writes a
 * large countdown value and saves the config. Finally it moves the operator to the world's origin
 * in creative mode with an emptied inventory and armour slots. A second call while the flag is
 * "Enable" only gets a reminder.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class AfterMatch implements CommandExecutor{
	
	
	private Main plugin;

	public AfterMatch(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,	String cmdLabel, String[] args) {
		Configuration config = plugin.getConfig();
		// Only a player can run this; the console and any other sender are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§9AfterMatch> §7Only players can use this command!");
			return true;
		}
		Player player = (Player)sender;
		if(player.isOp()){
			if(!config.getString("Game.Status").equals("Ending")){
				player.sendMessage("§9InfiniteZ> §7Command is not available in this time!");
				// Returning false also makes Bukkit print the command's usage text, on top of the
				// message above.
				return false;
			}
			if(config.getString("Game.AfterMatch").equals("Disable")){
				Bukkit.broadcastMessage("§9InfiniteZ> §aStarting Aftermatch...");
				config.set("Game.AfterMatch", "Enable");
				config.set("Game.Countdown", 99999999);
				// Saved before the player is moved, so the new flag and countdown are already on
				// disk if a later step throws.
				plugin.saveConfig();
				player.teleport(new Location(Bukkit.getWorld("world"), 0.0, 100, 0.0, 0, 0));
				player.setGameMode(GameMode.CREATIVE);
				player.getInventory().clear();
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.getInventory().setChestplate(new ItemStack(Material.AIR));
				player.getInventory().setLeggings(new ItemStack(Material.AIR));
				player.getInventory().setBoots(new ItemStack(Material.AIR));
				player.sendMessage("§9AfterMatch> §eTo play OITC do \"§a/oitc start§e\"");
			}else{
				player.sendMessage("§9AfterMatch> §cYou already Start AfterMatch");
			}
			
			
		}else{
			player.sendMessage("§9Permissions> §7You don't have permissions!");
		}
		return true;
	}

}
