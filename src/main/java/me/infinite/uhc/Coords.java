/*
 * Toggles a per-player Coords setting in the plugin config between Enable and Disable for the
 * player who runs the command, saving the config right after each change and telling the player
 * the new state.
 */
package me.infinite.uhc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Coords implements CommandExecutor {

	private Main plugin;
	  public Coords(Main plugin) {
	    this.plugin = plugin;
	  }
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
		Configuration config = plugin.getConfig();
		// Only a player can run this; the console and any other sender are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§9Coords> §7Only players can use this command!");
			return true;
		}
		Player p = (Player) sender;
		// Any other stored text, including Disable, switches the setting on.
		if(config.getString("Player." + p.getName() + ".Coords").equals("Enable")){
			config.set("Player." + p.getName() + ".Coords", "Disable");
			plugin.saveConfig();
			p.sendMessage("§9Coords> §7You are hidden your Coords.");
		}else{
			config.set("Player." + p.getName() + ".Coords", "Enable");
			plugin.saveConfig();
			p.sendMessage("§9Coords> §7You are show your Coords.");
		}
		return true;
	}
	

}
