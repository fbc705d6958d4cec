/*
 * Serves a one-row kit menu and records each player's pick in the plugin config. Right-clicking
 * while holding a nether star opens the single shared menu, which is built once when the class
 * loads. A click on one of its icons closes it, writes a kit number under Player.<name>.KitID and
 * saves the config at once. Click events are matched to the menu by its title, so onClick only
 * acts on views with that exact name.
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
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitSelector implements Listener {

	/**
	 * Plugin instance, used only to read and save its config.
	 */
	private Main main;
	public KitSelector(Main plugin) {
		this.main = plugin;
	}
	/**
	 * One static nine-slot inventory is shared by every player who opens it, and slot 8 stays
	 * empty. Its title is the key that onClick compares against.
	 */
	public static Inventory kits = Bukkit.createInventory(null, 9, "§b§lKit Selector");
	static {
		// Each icon has a lore of one empty line. Slots 0 to 6 map to KitIDs 1 to 7 in onClick,
		// one more than the slot number.
		kits.setItem(0, make(Material.STONE_PICKAXE, 1, 0, "§eKit §f- §a§lStone Tools", Arrays.asList("")));
		
		kits.setItem(1, make(Material.BOW, 1, 0, "§eKit §f- §a§lAchery", Arrays.asList("")));
		
		kits.setItem(2, make(Material.COOKED_BEEF, 1, 0, "§eKit §f- §a§lCheif", Arrays.asList("")));
		
		kits.setItem(3, make(Material.LEATHER_CHESTPLATE, 1, 0, "§eKit §f- §a§lLeather Gear", Arrays.asList("")));
		
		kits.setItem(4, make(Material.BREWING_STAND_ITEM, 1, 0, "§eKit §f- §a§lBrewing", Arrays.asList("")));
		
		kits.setItem(5, make(Material.EXP_BOTTLE, 1, 0, "§eKit §f- §a§lEnchanter", Arrays.asList("")));
		
		kits.setItem(6, make(Material.WEB, 1, 0, "§eKit §f- §a§lTroller", Arrays.asList("")));
		
		// Locked kit, cannot be selected
		kits.setItem(7, make(Material.DIAMOND, 1, 0, "§eKit §f- §a§lOverPowered", Arrays.asList("§cLocked kit")));
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Both right-click actions open the menu, whether aimed at air or at a block. getMaterial
		// is the item held during the click.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getMaterial() == Material.NETHER_STAR) {
				e.getPlayer().openInventory(kits);
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CHEST_OPEN, 10, 1);
			}
		}
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		Configuration config = main.getConfig();
		Inventory inv = e.getInventory();
		ItemStack is = e.getCurrentItem();
		// Every click in the shared menu's view is cancelled, so nothing is put in or taken out.
		if (inv.getName().equals(kits.getName())) {
			e.setCancelled(true);
		}
		// Icons are told apart only by material, so each kit needs its own material. Clicks that
		// hit no item, or the player's own inventory below the menu, are ignored.
		if (is != null && inv.getName().equals(kits.getName()) && e.getRawSlot() < inv.getSize()) {
			// Each branch closes the menu, plays the pickup sound, stores the kit number and saves
			// before it messages the player. A later pick overwrites the earlier KitID, so only
			// the last choice is kept.
			if (is.getType() == Material.STONE_PICKAXE) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				config.set("Player."+p.getName()+".KitID", 1);
				main.saveConfig();
				p.sendMessage("§9Kit> §7You selected §eStone Tools§7.");
			} else if (is.getType() == Material.BOW) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				config.set("Player."+p.getName()+".KitID", 2);
				main.saveConfig();
				p.sendMessage("§9Kit> §7You selected §eAchery§7.");
			} else if (is.getType() == Material.COOKED_BEEF) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				config.set("Player."+p.getName()+".KitID", 3);
				main.saveConfig();
				p.sendMessage("§9Kit> §7You selected §eCheif§7.");
			} else if (is.getType() == Material.LEATHER_CHESTPLATE) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				config.set("Player."+p.getName()+".KitID", 4);
				main.saveConfig();
				p.sendMessage("§9Kit> §7You selected §eLeather Gear§7.");
			} else if (is.getType() == Material.BREWING_STAND_ITEM) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				config.set("Player."+p.getName()+".KitID", 5);
				main.saveConfig();
				p.sendMessage("§9Kit> §7You selected §eBrewing§7.");
			} else if (is.getType() == Material.EXP_BOTTLE) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				config.set("Player."+p.getName()+".KitID", 6);
				main.saveConfig();
				p.sendMessage("§9Kit> §7You selected §eEnchanter§7.");
			} else if (is.getType() == Material.WEB) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				config.set("Player."+p.getName()+".KitID", 7);
				main.saveConfig();
				p.sendMessage("§9Kit> §7You selected §eTroller§7.");
			} else if (is.getType() == Material.DIAMOND) {
				p.closeInventory();
				p.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
				e.setCancelled(true);
				p.sendMessage("§9Kit> §7That kit was §cclocked §7by §eUHCReloaded§7.");
			}
		}
	}
	
	/**
	 * Builds an icon. The durability is cast to short for the ItemStack constructor, and the name
	 * and lore are set on the fetched meta, which has to be set back on the item before they take
	 * effect.
	 */
	private static ItemStack make(Material material, int amount, int durability, String displayName, List<String> lore) {
		ItemStack item = new ItemStack(material, amount, (short)durability);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
