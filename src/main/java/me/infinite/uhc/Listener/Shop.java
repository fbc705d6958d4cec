/*
 * Sells two one-time unlocks from a five-slot hopper menu, paid for with coins kept in the plugin
 * config. Right-clicking with a book opens the shared menu, but only while Game.Status is Lobby. A
 * click on an icon checks the player's Yes flag for that unlock and then the coin balance. On
 * success it sets the flag, deducts the price and saves the config, and every click in the menu's
 * view is cancelled.
 */
package me.infinite.uhc.Listener;

import java.util.Arrays;
import java.util.List;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Shop implements Listener{
	
	private Main main;
	public Shop(Main plugin) {
		this.main = plugin;
	}
	/**
	 * A hopper inventory has five slots, and only 0 and 1 are filled. The title identifies the
	 * menu in onClick.
	 */
	public static Inventory shop = Bukkit.createInventory(null, InventoryType.HOPPER, "§a§lShop");
	static {
		// CutClean
		shop.setItem(1, make(Material.IRON_ORE, 1, 0, "§c§lCutClean", Arrays.asList(
				"§e- §aYou can dig Iron Ore or", "§aGold Ore without Smelthing.", " ", " §bPrice §e100,000 Coins")));
		
		// Direct Craft
		shop.setItem(0, make(Material.WORKBENCH, 1, 0, "§c§lDirect Craft", Arrays.asList(
				"§e- §aDo \"/directcraft\" to", "§aSelect to craft something", " ", " §bPrice §e500 Coins")));
		
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		Configuration config = main.getConfig();
		Inventory inv = e.getInventory();
		ItemStack is = e.getCurrentItem();
		if (inv.getName().equals(shop.getName())) {
			// An empty slot yields no item, so the click is cancelled and nothing more runs.
			if (is == null) {
				e.setCancelled(true);
				return;
			}
			// No raw-slot check is made, so a matching material in the player's own inventory
			// under the menu is handled like the icon.
			if (is.getType() == Material.IRON_ORE) {
				e.setCancelled(true);
				// The flag is stored as the string Yes, and any other value counts as not bought.
				if (config.getString("Player."+p.getName()+".Shop.CutClean").equals("Yes")) {
					p.sendMessage("§9Shop> §cYou already bought this!");
				} else {
					// Example: with 120,000 coins the check passes and the balance becomes 20,000.
					// With 99,999 coins only the message is sent and nothing is saved.
					if (config.getInt("Player."+p.getName()+".Coins") >= 100000) {
						config.set("Player."+p.getName()+".Shop.CutClean", "Yes");
							int old = config.getInt("Player."+p.getName()+".Coins");
							config.set("Player."+p.getName()+".Coins", old - 100000);
							main.saveConfig();
							p.sendMessage("§9Shop> §aSuccessfully§7. §eYou bought §lCutClean§7.");
							
							p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
							p.closeInventory();
					} else {
						p.sendMessage("§9Shop> §eTo buy this. You must be have money least §e100000 Coins§7.");
					}
				}
			}
			// This is a separate if, not an else-if, so an iron ore click also reaches the else
			// below, which cancels it again.
			if (is.getType() == Material.WORKBENCH) {
				if (config.getString("Player."+p.getName()+".Shop.DirectCraft").equals("Yes")) {
					p.sendMessage("§9Shop> §cYou already bought this!");
				} else {
					if (config.getInt("Player."+p.getName()+".Coins") >= 500) {
						config.set("Player."+p.getName()+".Shop.DirectCraft", "Yes");
						int old = config.getInt("Player."+p.getName()+".Coins");
						config.set("Player."+p.getName()+".Coins", old - 500);
						main.saveConfig();
						p.sendMessage("§9Shop> §aSuccessfully§7. §eYou bought §lDirect Craft§7.");
						
						p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
						p.closeInventory();
					} else {
						p.sendMessage("§9Shop> §eTo buy this. You must be have money least §e500 Coins§7.");
					}
				}
				e.setCancelled(true);
			} else {
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// Outside the Lobby status the book does nothing here.
			if (e.getMaterial() == Material.BOOK && main.getConfig().getString("Game.Status").equals("Lobby")) {
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CHEST_OPEN, 10, 1);
				e.getPlayer().openInventory(shop);
			}
		}
	}
	
	private static ItemStack make(Material material, int amount, int durability, String displayName, List<String> lore) {
		ItemStack item = new ItemStack(material, amount, (short)durability);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
