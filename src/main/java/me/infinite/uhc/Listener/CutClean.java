/*
 * Turns mined iron or gold ore straight into one ingot for players whose config has Shop.CutClean
 * set to Yes. The normal break is cancelled, the block is cleared and the ingot is dropped at its
 * spot.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

/**
 * CutClean, bought in the Shop: iron and gold ore drop their ingot instead of the ore.
 */
public class CutClean implements Listener {
	private Main m;

	public CutClean(Main plugin) {
		m = plugin;
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Configuration config = m.getConfig();
		Player p = e.getPlayer();
		if (config.getString("Player." + p.getName() + ".Shop.CutClean").equals("Yes")) {
			Material type = e.getBlock().getType();
			if (type == Material.IRON_ORE || type == Material.GOLD_ORE) {
				// Cancelling stops the ore item dropping, so the block must then be set to air
				// here or it would stay in place.
				e.setCancelled(true);
				e.getBlock().setType(Material.AIR);
				e.getBlock().getWorld().dropItemNaturally(e.getBlock().getLocation(), new ItemStack(type == Material.IRON_ORE ? Material.IRON_INGOT : Material.GOLD_INGOT));
			}
		}
	}
}
