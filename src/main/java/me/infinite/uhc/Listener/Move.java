package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Keeps players on their team spawn while the game is Starting: a move to another block X or Z is
 * cancelled, turning the head stays free.
 */
public class Move implements Listener {
	private Main m;

	public Move(Main plugin) {
		m = plugin;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (m.getConfig().getString("Game.Status").equals("Starting")) {
			if (e.getFrom().getBlockX() != e.getTo().getBlockX() || e.getFrom().getBlockZ() != e.getTo().getBlockZ()) {
				e.setCancelled(true);
			}
		}
	}
}
