/*
 * Blocks item dropping while Game.Status is Lobby and allows it in every other state, telling the
 * player when a drop is refused.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class Drop implements Listener {
	private Main m;

	public Drop(Main plugin) {
		m = plugin;
	}

	@EventHandler
	public void ondrop(PlayerDropItemEvent e) {
		Configuration config = m.getConfig();
		Player p = e.getPlayer();
		if (config.getString("Game.Status").equals("Lobby")) {
			e.setCancelled(true);
			p.sendMessage("\u00a79Game> \u00a77You can't drop it!");
		}else {
			// Clears the cancel flag outright, so outside the lobby a drop cancelled by a listener
			// that ran before this one is allowed again.
			e.setCancelled(false);
		}
	}
}
