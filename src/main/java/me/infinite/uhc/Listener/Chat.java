/*
 * Formats chat by the game state and the speaker's stored Status and Rank. During a game, messages
 * from living players are cancelled and sent only to online players whose Team value matches the
 * speaker's, while spectators still chat server-wide under a Dead tag. In the lobby or while the
 * game is ending, everyone chats server-wide with their star count in front, plus Dead for anyone
 * whose Status is not Player and a DEV tag for the Dev rank.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Chat implements Listener {
	private Main m;

	public Chat(Main plugin) {
		m = plugin;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Configuration config = m.getConfig();
		// the message is used inside a format string, so '%' must be escaped
		String message = e.getMessage().replace("%", "%%");
		if (!config.getString("Game.Status").equals("Lobby") && !(config.getString("Game.Status").equals("Ending"))) {
			if (config.getString("Player." + e.getPlayer().getName() + ".Status").equals("Player")) {
				for (Player p1 : Bukkit.getOnlinePlayers()) {
					// Cancelling stops the normal broadcast; team copies are sent by hand instead,
					// including one to the speaker, whose Team always matches their own.
					e.setCancelled(true);
					// team
					if (config.getString("Player." + p1.getName() + ".Team").equals(config.getString("Player." + e.getPlayer().getName() + ".Team"))) {
						if (config.getString("Player." + e.getPlayer().getName() + ".Rank").equals("Dev")) {
							p1.sendMessage("\u00a7a[Team] \u00a7c\u00a7lDEV \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + e.getMessage());
						} else {
							// Messages sent directly are not formatted, so the unescaped text is
							// used here.
							p1.sendMessage("\u00a7a[Team] \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + e.getMessage());
						}
					}
				}
				// Spectator
			} else {
				if (config.getString("Player." + e.getPlayer().getName() + ".Rank").equals("Dev")) {
					// The whole line, message included, becomes the format, so Bukkit's usual name
					// and message placeholders are not used and the message appears once.
					e.setFormat("\u00a76[Shout] \u00a77Dead \u00a7c\u00a7lDEV \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + message);
				} else {
					e.setFormat("\u00a76[Shout] \u00a77Dead \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + message);
				}
			}

		} else {
			if (config.getString("Player." + e.getPlayer().getName() + ".Status").equals("Player")) {
				if (config.getString("Player." + e.getPlayer().getName() + ".Rank").equals("Dev")) {
					// The star count comes from Player.<name>.Star, so a player with 12 stars gets
					// a bracketed 12 followed by the star sign.
					e.setFormat("\u00a76[" + config.getInt("Player." + e.getPlayer().getName() + ".Star") + "\u2730] \u00a7c\u00a7lDEV \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + message);
				} else {
					e.setFormat("\u00a76[" + config.getInt("Player." + e.getPlayer().getName() + ".Star") + "\u2730] \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + message);
				}
			} else {
				if (config.getString("Player." + e.getPlayer().getName() + ".Rank").equals("Dev")) {
					e.setFormat("\u00a76[" + config.getInt("Player." + e.getPlayer().getName() + ".Star") + "\u2730] \u00a77Dead \u00a7c\u00a7lDEV \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + message);
				} else {
					e.setFormat("\u00a76[" + config.getInt("Player." + e.getPlayer().getName() + ".Star") + "\u2730] \u00a77Dead \u00a77" + e.getPlayer().getCustomName() + " \u00a7f" + message);
				}
			}
		}

	}
}
