package me.infinite.uhc.Listener;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * The Troller kit's TNT is thrown instead of placed: a right click with TNT uses one and throws a
 * primed TNT from the player's eyes along where the player looks.
 */
public class ThrownTNT implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getMaterial() == Material.TNT) {
				e.setCancelled(true);
				Player p = e.getPlayer();
				ItemStack hand = p.getItemInHand();
				if (hand.getAmount() > 1) {
					hand.setAmount(hand.getAmount() - 1);
				} else {
					p.setItemInHand(null);
				}
				TNTPrimed tnt = p.getWorld().spawn(p.getEyeLocation(), TNTPrimed.class);
				tnt.setVelocity(p.getLocation().getDirection().multiply(1.5));
			}
		}
	}
}
