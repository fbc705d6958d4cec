package me.infinite.uhc.Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

/**
 * Players waiting in the lobby world get no hunger.
 */
public class Lobby implements Listener {

	@EventHandler
	public void onHunger(FoodLevelChangeEvent e) {
		if (e.getEntity().getWorld().getName().equals("lobby")) {
			e.setCancelled(true);
		}
	}
}
