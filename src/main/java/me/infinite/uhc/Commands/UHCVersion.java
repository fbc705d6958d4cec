package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UHCVersion implements CommandExecutor{
	private Main m;
	public UHCVersion(Main plugin) {
		m = plugin;
	}
	@Override
	public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args) {
		// Both versions go only to the sender, a player or the console: the server's version
		// string and the one declared in the plugin description.
		s.sendMessage("\u00a79Game> \u00a77Server version " + Bukkit.getVersion() + ".");
		s.sendMessage("\u00a79Game> \u00a77Plugin version " + m.getDescription().getVersion() + ".");
		return true;
	}
}
