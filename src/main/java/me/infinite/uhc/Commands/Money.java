/*
 * Tells a player their coin balance, read from Player.<name>.Coins in the plugin config. The
 * command ignores any arguments.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Money implements CommandExecutor{
	
	
	private Main plugin;

	public Money(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd,	String cmdLabel, String[] args) {
		Configuration config = plugin.getConfig();
		// Only a player can run this; the console and any other sender are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§9Money> §7Only players can use this command!");
			return true;
		}
		Player player = (Player)sender;
		// getInt yields 0 when the key is missing, so a player with no stored entry sees 0 Coins.
		player.sendMessage("§9Money> §7You have §e" + config.getInt("Player." + player.getName() + ".Coins") + " Coins§7.");
		return true;
	}
	
	
	

}
