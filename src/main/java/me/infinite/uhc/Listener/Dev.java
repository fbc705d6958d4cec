/*
 * Lets operators grant or revoke the Dev rank that Shout and Chat read from Player.<name>.Rank.
 * add sets Rank to Dev, saves the config, tells the target and puts a DEV tag on their tab-list
 * name. remove sets Rank back to None and resets the list name to the grey custom name. Both need
 * the target to be online.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Dev implements CommandExecutor {
	private Main m;

	public Dev(Main plugin) {
		m = plugin;
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args) {
		Configuration config = m.getConfig();

		if (s.isOp()) {
			if (args.length == 0) {
				s.sendMessage("\u00a79Dev> \u00a7e/dev add <Player>");
				s.sendMessage("\u00a79Dev> \u00a7e/dev remove <Player>");
			} else if (args[0].equalsIgnoreCase("add")) {
				if (args.length < 2) {
					s.sendMessage("\u00a79Dev> \u00a7cEnter the name!");
				} else {
					Player ps = s.getServer().getPlayer(args[1]);
					if (ps == null) {
						s.sendMessage("\u00a79Dev> \u00a7cThat player isn't online!");
					} else {
						// Adding someone who is already Dev only reports it, and the config is not
						// saved again.
						if(config.getString("Player." + ps.getName() + ".Rank").equals("Dev")) {
							s.sendMessage("\u00a79Dev> \u00a77That player already be dev team.");
						}else {
							config.set("Player." + ps.getName() + ".Rank", "Dev");
							m.saveConfig();
							ps.sendMessage("\u00a79Dev> \u00a77You are \u00a7cDeveloper Team\u00a77.");
							s.sendMessage("\u00a79Dev> \u00a7aSuccessfully added!");
							ps.setPlayerListName("\u00a7c\u00a7lDEV \u00a77" + ps.getCustomName());
						}
						
					}
				}

			} else if (args[0].equalsIgnoreCase("remove")) {
				if (args.length < 2) {
					s.sendMessage("\u00a79Dev> \u00a7cEnter the name!");
				} else {
					Player ps = s.getServer().getPlayer(args[1]);
					// An offline name and a Rank of None both get the same not-a-developer reply.
					if (ps == null || config.getString("Player." + ps.getName() + ".Rank").equals("None")) {
						s.sendMessage("\u00a79Dev> \u00a77That player isn't \u00a7cDeveloper Team\u00a77.");
					} else {
						config.set("Player." + ps.getName() + ".Rank", "None");
						m.saveConfig();
						s.sendMessage("\u00a79Dev> \u00a7aSuccessfully removed!");
						if (ps != null) {
							ps.sendMessage("\u00a79Dev> \u00a77You were removed from \u00a7cDeveloper Team\u00a77.");
							ps.setPlayerListName("\u00a77" + ps.getCustomName());
						}
					}
				}
			} else {
				// An unknown subcommand gets the usage text.
				return false;
			}
		} else {
			s.sendMessage("\u00a79Dev> \u00a77You don't have permission!");
		}

		// Every path except an unknown subcommand returns true, so usage is shown only in that
		// case.
		return true;
	}

}
