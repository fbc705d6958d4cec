/*
 * Handles the shout command, which sends a player's words to every online player while a game is
 * running. It checks Game.Status and the sender's Player.<name>.Status in the plugin config, and
 * puts a DEV tag before players whose Rank is Dev.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

/**
 * Command executor for shouting a message to the whole server during a game; only a player can
 * shout.
 */
public class Shout implements CommandExecutor {
	private Main m;

	public Shout(Main plugin) {
		m = plugin;
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args) {
		Configuration config = m.getConfig();
		// Only a player can run this; the console and any other sender are refused.
		if (!(s instanceof Player)) {
			s.sendMessage("\u00a79Shout> \u00a77Only players can use this command!");
			return true;
		}
		Player p = (Player) s;
		// Any status other than Lobby or Ending counts as a running game; those two refuse the
		// shout.
		if (!config.getString("Game.Status").equals("Lobby") && !(config.getString("Game.Status").equals("Ending"))) {
			if (config.getString("Player." + p.getName() + ".Status").equals("Player")) {
				if (args.length != 0) {
					// Each argument is followed by one space, so args {"gg","all"} give "gg all "
					// with a trailing space.
					String text = "";
					for (int i = 0; i < args.length; i++) {
						text = text + args[i] + " ";
					}
					if (config.getString("Player." + p.getName() + ".Rank").equals("Dev")) {
						Bukkit.broadcastMessage("\u00a76[Shout] \u00a7c\u00a7lDEV \u00a77" + p.getCustomName() + " \u00a7f" + text);
						return true;
					} else {
						Bukkit.broadcastMessage("\u00a76[Shout] \u00a77" + p.getCustomName() + " \u00a7f" + text);
						return true;
					}
				} else {
					p.sendMessage("\u00a79Shout> \u00a77Please Enter the message!");
				}
			} else {
				p.sendMessage("\u00a79Shout> \u00a77You are Spectator. You can't use this command!");
			}
		} else {
			p.sendMessage("\u00a79Shout> \u00a77You can't shout the message in this time!");
		}
		// Every refusal branch ends here, and returning false makes Bukkit also show the command's
		// usage text.
		return false;
	}

	/**
	 * Joins the arguments with single spaces and trims the ends, so {"gg","all"} gives "gg all";
	 * onCommand builds its own text instead of calling this.
	 */
	public String message(String[] args) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			builder.append(args[i]);
			builder.append(" ");
		}

		return builder.toString().trim();
	}
}
