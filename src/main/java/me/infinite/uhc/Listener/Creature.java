/*
 * Cancels every creature spawn whose location lies in the world named lobby, while spawns in other
 * worlds go ahead.
 */
package me.infinite.uhc.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

/**
 * No mobs spawn in the lobby world.
 */
public class Creature implements Listener {

	@EventHandler
	public void onSpawn(CreatureSpawnEvent e) {
		if (e.getLocation().getWorld().getName().equals("lobby")) {
			e.setCancelled(true);
		}
	}
}
