/*
 * Handles three lobby hotbar items on right-click: a slime ball marks the player as a spectator,
 * magma cream marks them as a player, and a bed kicks them. The first two write
 * Player.<name>.Status to the config, save it and put the opposite item in hotbar slot 2, so that
 * slot toggles between the two. Outside the Lobby status none of the three items does anything.
 */
package me.infinite.uhc.Listener;

import java.util.Arrays;
import java.util.List;

import me.infinite.uhc.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Spectator implements Listener {

	private Main main;
	public Spectator(Main plugin) {
		this.main = plugin;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Configuration config = main.getConfig();
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// The held item is read from the player rather than the event, and only one branch
			// runs per click.
			if (p.getItemInHand().getType() == Material.SLIME_BALL) {
				if (config.getString("Game.Status").equals("Lobby")) {
					config.set("Player."+p.getName()+".Status", "Spectator");
					p.playSound(p.getLocation(), Sound.ARROW_HIT, 10, 1);
					// Slot 2 is overwritten no matter which slot held the slime ball.
					p.getInventory().setItem(2, make(Material.MAGMA_CREAM, 1, 0, "§6§lClick to be Player", Arrays.asList("Right click to use")));
					p.sendMessage("§9Game> §7You are §6§lSpectator§7.");
					main.saveConfig();
				}
			} else if(p.getItemInHand().getType() == Material.MAGMA_CREAM) {
				if (config.getString("Game.Status").equals("Lobby")) {
					config.set("Player."+p.getName()+".Status", "Player");
					p.getInventory().setItem(2, make(Material.SLIME_BALL, 1, 0, "§e§lClick to be Spectator", Arrays.asList("Right click to use")));
					p.sendMessage("§9Game> §7You are §e§lPlayer§7.");
					p.playSound(p.getLocation(), Sound.ARROW_HIT, 10, 1);
					main.saveConfig();
				}
			} else if (p.getItemInHand().getType() == Material.BED) {
				if (config.getString("Game.Status").equals("Lobby")) {
					p.kickPlayer("§c§lLeave §ethe §lGame§r\n§aYou left the game.");
				}
			}
		}
	}
	
	/**
	 * Same builder as the menus use, but as an instance method.
	 */
	private ItemStack make(Material material, int amount, int durability, String displayName, List<String> lore) {
		ItemStack item = new ItemStack(material, amount, (short)durability);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
