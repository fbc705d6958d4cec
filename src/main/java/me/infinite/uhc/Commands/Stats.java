/*
 * Shows a kill, death, win, star and coin summary from the plugin config, either for the sender
 * when there is no argument or for the online player named by the first argument. Each value is
 * read under Player.<name> using the looked-up player's own name, and the result is sent only to
 * the sender. Bukkit's getInt gives 0 for a missing key, so a player with no record shows zeros.
 */
package me.infinite.uhc.Commands;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Stats implements CommandExecutor {
	private Main m;

	public Stats(Main plugin) {
		m = plugin;
	}

	@Override
	public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args) {
		Configuration config = m.getConfig();
		// Only a player can run this; the console and any other sender are refused.
		if (!(s instanceof Player)) {
			s.sendMessage("\u00a79Stats> \u00a77Only players can use this command!");
			return true;
		}
		Player p = (Player) s;
		if (args.length == 0) {
			p.sendMessage("\u00a72\u00a7l\u00a7m============================================");
			p.sendMessage("\u00a7b\u00a7l" + p.getName() + "'s \u00a7f\u00a7lStats");
			p.sendMessage(" ");
			p.sendMessage(" \u00a7eKills: \u00a7b" + config.getInt("Player." + p.getName() + ".Kills"));
			p.sendMessage(" \u00a7eDeaths: \u00a7b" + config.getInt("Player." + p.getName() + ".Deaths"));
			p.sendMessage(" \u00a7eGame Wons: \u00a7b" + config.getInt("Player." + p.getName() + ".Wins"));
			p.sendMessage(" \u00a7eStar: \u00a7b" + config.getInt("Player." + p.getName() + ".Star"));
			p.sendMessage(" ");
			p.sendMessage("\u00a76\u00a7lMoney \u00a7f- \u00a7e" + config.getInt("Player." + p.getName() + ".Coins") + " Coins");
			p.sendMessage("\u00a72\u00a7l\u00a7m============================================");
		} else {
			// Only online players can be looked up, so stats stored in the config for someone
			// offline cannot be shown this way.
			Player ps = s.getServer().getPlayer(args[0]);
			if (ps == null) {
				p.sendMessage("\u00a79Stats> \u00a7cThat player isn't online!");
			} else {
				p.sendMessage("\u00a72\u00a7l\u00a7m============================================");
				p.sendMessage("\u00a7b\u00a7l" + ps.getName() + "'s \u00a7f\u00a7lStats");
				p.sendMessage(" ");
				p.sendMessage(" \u00a7eKills: \u00a7b" + config.getInt("Player." + ps.getName() + ".Kills"));
				p.sendMessage(" \u00a7eDeaths: \u00a7b" + config.getInt("Player." + ps.getName() + ".Deaths"));
				p.sendMessage(" \u00a7eGame Wons: \u00a7b" + config.getInt("Player." + ps.getName() + ".Wins"));
				p.sendMessage(" \u00a7eStar: \u00a7b" + config.getInt("Player." + ps.getName() + ".Star"));
				p.sendMessage(" ");
				p.sendMessage("\u00a76\u00a7lMoney \u00a7f- \u00a7e" + config.getInt("Player." + ps.getName() + ".Coins") + " Coins");
				p.sendMessage("\u00a72\u00a7l\u00a7m============================================");
			}
		}
		// Every path returns true, so Bukkit never prints the usage text for this command.
		return true;
	}

}
