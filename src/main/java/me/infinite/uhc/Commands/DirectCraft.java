/*
 * Offers two five-slot click menus that trade stacks of raw materials for finished items without a
 * crafting table. The command opens the main menu for a player who is past the lobby and has the
 * shop unlock. The click listener then recognises either menu by its title and cancels the click
 * so icons can't be taken. It then runs the recipe chosen by the clicked item's type, and two
 * icons switch between the menus. Both inventories are static and built once when the class loads,
 * so every player views the same menu objects.
 */
package me.infinite.uhc.Commands;

import java.util.Arrays;
import java.util.List;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DirectCraft implements CommandExecutor, Listener{
	
	
	/**
	 * Hopper-type, so it has five slots, 0 to 4, one per icon set below. Its field initializer
	 * runs before the static block that fills it.
	 */
	public static Inventory directcraft = Bukkit.createInventory(null, InventoryType.HOPPER, "§9§lDIRECTCRAFT");
	/**
	 * Assigned only in the static block. The click handler reads its name, which is set because
	 * class initialization finishes before any instance exists.
	 */
	public static Inventory brewing;
	
	/**
	 * Only the command reads the config through this; the click handler needs no plugin state.
	 */
	private Main plugin;

	public DirectCraft(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onDirectCraft(InventoryClickEvent e){
		Inventory inv = e.getInventory();
		// A click outside the window has no item; it counts as a click on an empty slot.
		ItemStack item = e.getCurrentItem() == null ? new ItemStack(Material.AIR) : e.getCurrentItem();
		Player player = (Player)e.getWhoClicked();
		// Menus are matched by title, not by object, so another inventory with the same title is
		// handled the same way. The recipe checks look only at the clicked stack's type, which may
		// also be a stack in the player's own inventory below the menu.
		if(inv.getName().equals(directcraft.getName())){
			// Cancelled before any branch, so even a click on an empty or unmatched slot moves
			// nothing.
			e.setCancelled(true);
			if(item.getType() == Material.IRON_INGOT){
				// Both inputs are checked before anything is removed, so a shortfall in either
				// leaves the inventory untouched. Example: 8 iron ore and 1 coal become 10 ingots,
				// while 7 ore gets only the message.
				if(player.getInventory().containsAtLeast(new ItemStack(Material.IRON_ORE), 8) && player.getInventory().containsAtLeast(new ItemStack(Material.COAL), 1)){
					// Inputs are removed before the output is added, which frees room for the new
					// stack.
					player.getInventory().removeItem(new ItemStack(Material.COAL, 1));
					player.getInventory().removeItem(new ItemStack(Material.IRON_ORE, 8));
					player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 10));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 8 Iron Ores and 1 Coal");
				}
			}else if(item.getType() == Material.GOLD_INGOT){
				if(player.getInventory().containsAtLeast(new ItemStack(Material.GOLD_ORE), 8) && player.getInventory().containsAtLeast(new ItemStack(Material.COAL), 1)){
					player.getInventory().removeItem(new ItemStack(Material.COAL, 1));
					player.getInventory().removeItem(new ItemStack(Material.GOLD_ORE, 8));
					player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 10));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 8 Gold Ores and 1 Coal");
				}
			}else if(item.getType() == Material.WEB){
				if(player.getInventory().containsAtLeast(new ItemStack(Material.STRING), 9)){
					player.getInventory().removeItem(new ItemStack(Material.STRING, 9));
					player.getInventory().addItem(new ItemStack(Material.WEB, 1));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 9 Strings");
				}
			}else if(item.getType() == Material.DIAMOND){
				// Takes 8 diamonds and 1 obsidian and gives back 9 diamonds, a net gain of one
				// diamond per click. Eight diamonds without obsidian get only the message.
				if(player.getInventory().containsAtLeast(new ItemStack(Material.DIAMOND), 8) && player.getInventory().containsAtLeast(new ItemStack(Material.OBSIDIAN), 1)){
					player.getInventory().removeItem(new ItemStack(Material.OBSIDIAN, 1));
					player.getInventory().removeItem(new ItemStack(Material.DIAMOND, 8));
					player.getInventory().addItem(new ItemStack(Material.DIAMOND, 9));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 8 Diamonds and 1 Obsidian");
				}
			}else if(item.getType() == Material.BREWING_STAND_ITEM){
				player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				player.openInventory(brewing);
			}
		}else if(inv.getName().equals(brewing.getName())){
			e.setCancelled(true);
			if(item.getType() == Material.NETHER_STALK){
				if(player.getInventory().containsAtLeast(new ItemStack(Material.RED_ROSE), 1) && player.getInventory().containsAtLeast(new ItemStack(Material.REDSTONE), 8)){
					player.getInventory().removeItem(new ItemStack(Material.RED_ROSE, 1));
					player.getInventory().removeItem(new ItemStack(Material.REDSTONE, 8));
					player.getInventory().addItem(new ItemStack(Material.NETHER_STALK, 1));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 1 Red Flower and 8 Redstones");
				}
			}else if(item.getType() == Material.BLAZE_ROD){
				if(player.getInventory().containsAtLeast(new ItemStack(Material.GLOWSTONE_DUST), 8) && player.getInventory().containsAtLeast(new ItemStack(Material.STICK), 1)){
					player.getInventory().removeItem(new ItemStack(Material.STICK, 1));
					player.getInventory().removeItem(new ItemStack(Material.GLOWSTONE_DUST, 8));
					player.getInventory().addItem(new ItemStack(Material.BLAZE_ROD, 1));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 1 Stick and 8 Glowstones");
				}
			}else if(item.getType() == Material.MAGMA_CREAM){
				if(player.getInventory().containsAtLeast(new ItemStack(Material.SLIME_BALL), 1) && player.getInventory().containsAtLeast(new ItemStack(Material.NETHERRACK), 8)){
					player.getInventory().removeItem(new ItemStack(Material.SLIME_BALL, 1));
					player.getInventory().removeItem(new ItemStack(Material.NETHERRACK, 8));
					player.getInventory().addItem(new ItemStack(Material.MAGMA_CREAM, 1));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 1 Slime Ball and 8 Nether Racks");
				}
			}else if(item.getType() == Material.MELON){
				if(player.getInventory().containsAtLeast(new ItemStack(Material.SEEDS), 8) && player.getInventory().containsAtLeast(new ItemStack(Material.GOLD_INGOT), 1)){
					player.getInventory().removeItem(new ItemStack(Material.GOLD_INGOT, 1));
					player.getInventory().removeItem(new ItemStack(Material.SEEDS, 8));
					player.getInventory().addItem(new ItemStack(Material.MELON, 1));
					player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				}else{
					player.sendMessage("§9DirectCraft> §7Require 8 Seeds and 1 Gold Ingot");
				}
			}else if(item.getType() == Material.PAPER){
				player.playSound(player.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				player.openInventory(directcraft);
			}
		}
	}
	static{
		directcraft.setItem(0, make(Material.IRON_INGOT, 1, 0, "§e§l10 Iron Ingots", Arrays.asList(" "," §8- §78 Iron Ores", " §8- §71 Coal")));
		directcraft.setItem(1, make(Material.GOLD_INGOT, 1, 0, "§e§l10 Gold Ingots", Arrays.asList(" "," §8- §78 Gold Ores", " §8- §71 Coal")));
		directcraft.setItem(2, make(Material.WEB, 1, 0, "§e§l1 Web", Arrays.asList(" "," §8- §79 Strings")));
		directcraft.setItem(3, make(Material.DIAMOND, 1, 0, "§e9 Diamonds", Arrays.asList(" "," §8- §78 Diamonds", " §8- §71 Obsidian")));
		directcraft.setItem(4, make(Material.BREWING_STAND_ITEM, 1, 0, "§eBrewing List", Arrays.asList(" "," §8- §eClick here")));
		
		brewing = Bukkit.createInventory(null, InventoryType.HOPPER, "§9§lDIRECTCRAFT §eBREWING");
		brewing.setItem(0, make(Material.NETHER_STALK, 1, 0, "§a1 Nether Wart", Arrays.asList(" "," §8- §71 Red Flower", " §8- §78 Redstone")));
		brewing.setItem(1, make(Material.BLAZE_ROD, 1, 0, "§a1 Blaze Rod", Arrays.asList(" "," §8- §71 Stick", " §8- §78 Glowstone dusts")));
		brewing.setItem(2, make(Material.MAGMA_CREAM, 1, 0, "§a1 Magma Cream", Arrays.asList(" "," §8- §71 Slime Ball", " §8- §78 Nether racks")));
		brewing.setItem(3, make(Material.MELON, 1, 0, "§a1 Melon", Arrays.asList(" "," §8- §71 Gold Ingots", " §8- §78 Seeds")));
		brewing.setItem(4, make(Material.PAPER, 1, 0, "§aBack", Arrays.asList(" "," §8- §eClick here")));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args){
		Configuration config = plugin.getConfig();
		// Only a player can run this; the console and any other sender are refused.
		if (!(sender instanceof Player)) {
			sender.sendMessage("§9DirectCraft> §7Only players can use this command!");
			return true;
		}
		Player player = (Player)sender;
		// Blocked only in the lobby; any other status, Ending included, lets the menu open.
		// Returning false also prints the usage text.
		if(config.getString("Game.Status").equals("Lobby")){
			player.sendMessage("§9DirectCraft> §7You can't use this command at this time!");
			return false;
		}
		// Only the exact value "No" denies access; any other stored string lets the player in.
		if(config.getString("Player." + player.getName() + ".Shop.DirectCraft").equals("No")){
			player.sendMessage("§9DirectCraft> §eBuy Directcraft at Shop first!");
			return false;
		}
		// Opens the shared static menu, not a per-player copy.
		player.openInventory(directcraft);
		player.playSound(player.getLocation(), Sound.CHEST_OPEN, 10, 1);
		return true;
	}
	/**
	 * Builds a menu icon with a display name and lore. durability is the item's data value,
	 * narrowed to short.
	 */
	private static ItemStack make(Material material, int amount, int durability, String displayName, List<String> lore){
		ItemStack item = new ItemStack(material, amount, (short) durability);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
