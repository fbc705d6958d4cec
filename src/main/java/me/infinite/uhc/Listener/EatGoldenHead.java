package me.infinite.uhc.Listener;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Eating the Golden Head of Main.setupHead adds Regeneration II for 10 seconds to the golden
 * apple's own effect. A plain golden apple adds nothing.
 */
public class EatGoldenHead implements Listener {

	@EventHandler
	public void onEat(PlayerItemConsumeEvent e) {
		if (e.getItem().getType() == Material.GOLDEN_APPLE && (ChatColor.GOLD + "Golden Head").equals(e.getItem().getItemMeta().getDisplayName())) {
			e.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 1));
			e.getPlayer().sendMessage("§9Golden Head> §7You ate a §6Golden Head§7.");
		}
	}
}
