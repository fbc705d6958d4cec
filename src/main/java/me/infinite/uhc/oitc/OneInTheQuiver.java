/*
 * Answers the oitc command for operators only: when config key Game.AfterMatch equals "Enable", no
 * arguments get a usage hint and "start" gets a testing notice; otherwise it reports
 * unavailability, and non-operators get a permission message.
 */
package me.infinite.uhc.oitc;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class OneInTheQuiver implements CommandExecutor {

	private Main plugin;

	public OneInTheQuiver(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String cmdLabel, String[] args) {

		Configuration config = plugin.getConfig();

		if (sender.isOp()) {

			if (config.getString("Game.AfterMatch").equals("Enable")) {
				if (args.length == 0) {
					sender.sendMessage("\u00A79OITC> \u00A77Do \"/oitc start\"");

				} else if (args[0].equalsIgnoreCase("start")) {

					sender.sendMessage("\u00A79OITC> \u00A77Minigame now in testing, Command will available soon!");

				} else {
					// Any other argument gets the usage text.
					return false;
				}

			} else {
				sender.sendMessage("\u00A79OITC> \u00A77Command isn't available in this time!");
			}
		} else {
			sender.sendMessage("\u00A79Permissions> \u00A77You don't have permission!");
		}

		// Returning true keeps Bukkit from also printing the command's usage text, which only the
		// unknown-argument branch triggers.
		return true;

	}

}
