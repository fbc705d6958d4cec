/*
 * Turns a held sponge into a one-use mystery box. Each right-click into the air with a sponge
 * draws one of eleven equally likely outcomes from a fresh Random. The matching reward is added to
 * the player's inventory with a chat message, and then exactly one sponge is taken from the held
 * stack. Enchanted armour rewards are built by make, and the class keeps no state between clicks.
 */
package me.infinite.uhc.Listener;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PandoraBox implements Listener{

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		// Only RIGHT_CLICK_AIR is handled, so right-clicking a block while holding a sponge opens
		// no box here.
		if (e.getAction() == Action.RIGHT_CLICK_AIR) {
			if (e.getMaterial() == Material.SPONGE) {
				// nextInt(11) yields 0 to 10, each with chance 1/11. Values 0 to 9 give rewards,
				// and 10 falls to the final else, where nothing is given.
				int upper=11;
				Random random= new Random();
				int outcome=random.nextInt(upper);
				Player p = e.getPlayer();
				// Each outcome empties the hand; the boxes left in the held stack are put back below.
				ItemStack box = p.getItemInHand().clone();
				if (outcome == 0) {
					p.sendMessage("§9PBox> §7You have got §e8 Diamonds§7!");
					// addItem runs while the sponge still fills the hand, so the reward goes to
					// another slot or merges with a matching stack.
					p.getInventory().addItem(new ItemStack(Material.DIAMOND, 8));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 1) {
					p.sendMessage("§9PBox> §7You have got §e1 Diamond Sword§7!");
					p.getInventory().addItem(new ItemStack(Material.DIAMOND_SWORD, 1));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 2) {
					p.sendMessage("§9PBox> §7You have got §e3 Apple§7!");
					p.getInventory().addItem(new ItemStack(Material.APPLE, 3));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 3) {
					p.sendMessage("§9PBox> §7You have got §e1 Golden Apple§7!");
					p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 1));
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
				} else if (outcome == 4) {
					p.sendMessage("§9PBox> §7You have got §e1 Gold Blocks§7!");
					p.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK, 1));
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 5) {
					p.sendMessage("§9PBox> §7You have got §e1 Diamond Chestplate§7!");
					// make adds Protection II. The true flag lifts the enchantment's level cap,
					// though 2 is already within it.
					p.getInventory().addItem(make(Material.DIAMOND_CHESTPLATE, 1, 0, Enchantment.PROTECTION_ENVIRONMENTAL, 2, "§eDiamond Chestplate" , Arrays.asList("")));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 6) {
					p.sendMessage("§9PBox> §7You have got §e1 Diamond Leggings");
					// Outcomes 6 and 9 give the same Protection II leggings, so leggings come up
					// with a chance of 2/11.
					p.getInventory().addItem(make(Material.DIAMOND_LEGGINGS, 1, 0, Enchantment.PROTECTION_ENVIRONMENTAL, 2, "§eDiamond Leggings" , Arrays.asList("")));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 7) {
					p.sendMessage("§9PBox> §7You have got §e1 Diamond Boots");
					// Boots and helmet get Projectile Protection II instead of Protection.
					p.getInventory().addItem(make(Material.DIAMOND_BOOTS, 1, 0, Enchantment.PROTECTION_PROJECTILE, 2, "§eDiamond Boots" , Arrays.asList("")));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 8) {
					p.sendMessage("§9PBox> §7You have got §e1 Diamond Helmet");
					p.getInventory().addItem(make(Material.DIAMOND_HELMET, 1, 0, Enchantment.PROTECTION_PROJECTILE, 2, "§eDiamond Helmet" , Arrays.asList("")));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else if (outcome == 9) {
					p.sendMessage("§9PBox> §7You have got §e1 Diamond Leggings");
					p.getInventory().addItem(make(Material.DIAMOND_LEGGINGS, 1, 0, Enchantment.PROTECTION_ENVIRONMENTAL, 2, "§eDiamond Leggings" , Arrays.asList("")));
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				} else {
					p.sendMessage("§9PBox> §7So unLucky You haven't got anythings!");
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10, 1);
					p.getInventory().setItemInHand(new ItemStack(Material.AIR));
				}
				// Example: holding 5 sponges, the hand is emptied and then set to the clone with
				// amount 4. Holding 1, the check fails and the hand stays empty.
				if (box.getAmount() > 1) {
					box.setAmount(box.getAmount() - 1);
					p.getInventory().setItemInHand(box);
				}
			}
		}
	}
	
	/**
	 * Works like the icon builders but also adds one enchantment at the given level to the meta
	 * before the meta is set back on the item.
	 */
	private static ItemStack make(Material material, int amount, int durability, Enchantment ench, int enchlvl, String displayName, List<String> lore) {
		ItemStack item = new ItemStack(material, amount, (short)durability);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(displayName);
		meta.addEnchant(ench, enchlvl, true);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
