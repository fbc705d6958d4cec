/*
 * Awards achievement rewards from mining, movement, deaths and crafting, each handler acting only
 * when the player's stored stage equals the one it expects. Every award follows the same order:
 * action-bar and chat notice, a sound, coins added to Player.<name>.Coins, the stage advanced,
 * then saveConfig. Advancing the stage is what stops a reward from repeating, since the next
 * matching event no longer finds the expected number. All of this state lives in the shared plugin
 * config, so anything else that changes Achi.Number or Coins changes these rewards too.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.API;
import me.infinite.uhc.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Achievements form a chain keyed by Player.<name>.Achi.Number: breaking diamond ore at 3 sets 4,
 * entering the nether at 4 sets 5, killing a player at 5 sets 6, crafting Pandora Box at 6 sets 7,
 * dying at 7 sets 8, and crafting Golden Head at 9 sets 10.
 */
public class AchiBuild implements Listener {
	/**
	 * Gives access to the shared config and its saveConfig.
	 */
	private Main m;

	public AchiBuild(Main plugin) {
		m = plugin;
	}

	/**
	 * Runs on every player movement, so the stage test comes first and most moves cost one config
	 * read; the nether is recognised only by the exact world name world_nether.
	 */
	@EventHandler
	public void onChangeWorld(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Configuration config = m.getConfig();
		if (config.getInt("Player." + p.getName() + ".Achi.Number") == 4) {
			if (p.getWorld().getName().equals("world_nether")) {
				API.sendActionBar(e.getPlayer(), "\u00a7a\u00a7lSuccessfully Achi \u00a7bPortal?");
				e.getPlayer().sendMessage("\u00a79Achi> \u00a77You completed achi \u00a7bPortal?");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 1.0F);
				e.getPlayer().sendMessage("\u00a79Achi> \u00a7eReward: \u00a7f300 Coins");
				// Coins are read, increased and written back, so a player with 1000 coins ends
				// with 1300.
				int oldcoins = config.getInt("Player." + e.getPlayer().getName() + ".Coins");
				config.set("Player." + e.getPlayer().getName() + ".Coins", oldcoins + 300);
				config.set("Player." + e.getPlayer().getName() + ".Achi.Number", 5);
				m.saveConfig();
			}
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		Configuration config = m.getConfig();
		// Only diamond ore counts, and only at stage 3; a player at stage 2 or 4 who breaks
		// diamond ore gets nothing.
		if (config.getInt("Player." + p.getName() + ".Achi.Number") == 3 && e.getBlock().getType() == Material.DIAMOND_ORE) {
			API.sendActionBar(p, "\u00a7a\u00a7lSuccessfully Achi \u00a7bIt's First DIAMOND");
			p.sendMessage("\u00a79Achi> \u00a77You completed achi \u00a7bIt's First DIAMOND");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 1.0F);
			p.sendMessage("\u00a79Achi> \u00a7eReward: \u00a7f200 Coins");
			int oldcoins = config.getInt("Player." + p.getName() + ".Coins");
			config.set("Player." + p.getName() + ".Coins", oldcoins + 200);
			config.set("Player." + p.getName() + ".Achi.Number", 4);
			m.saveConfig();
		}
	}

	/**
	 * Rewards the player who died; onKill handles the same event for the killer, so one death can
	 * move the victim from 7 to 8 and the killer from 5 to 6.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Configuration config = m.getConfig();
		if (config.getInt("Player." + p.getName() + ".Achi.Number") == 7) {
			API.sendActionBar(p, "\u00a7a\u00a7lSuccessfully Oh my god! OMG");
			p.sendMessage("\u00a79Achi> \u00a77You completed achi \u00a7bOh my god! OMG");
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 1.0F);
			p.sendMessage("\u00a79Achi> \u00a7eReward: \u00a7f500 Coins");
			int oldcoins = config.getInt("Player." + p.getName() + ".Coins");
			config.set("Player." + p.getName() + ".Coins", oldcoins + 500);
			config.set("Player." + p.getName() + ".Achi.Number", 8);
			// saveConfig writes the whole config to disk on every award.
			m.saveConfig();
		}
	}

	@EventHandler
	public void onKill(PlayerDeathEvent e) {
		Player p = e.getEntity();
		Configuration config = m.getConfig();

		// The entity of a PlayerDeathEvent is always a player, so the real test is the killer,
		// which is null and fails instanceof for deaths without a player killer.
		if (e.getEntity() instanceof Player && e.getEntity().getKiller() instanceof Player) {
			Player killer = p.getKiller();
			if (config.getInt("Player." + killer.getName() + ".Achi.Number") == 5) {
				API.sendActionBar(killer, "\u00a7a\u00a7lSuccessfully Achi \u00a7bIron Rush?");
				killer.sendMessage("\u00a79Achi> \u00a77You completed achi \u00a7bIron Rush?");
				killer.playSound(killer.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 1.0F);
				killer.sendMessage("\u00a79Achi> \u00a7eReward: \u00a7f400 Coins");
				int oldcoins = config.getInt("Player." + killer.getName() + ".Coins");
				config.set("Player." + killer.getName() + ".Coins", oldcoins + 400);
				config.set("Player." + killer.getName() + ".Achi.Number", 6);
				m.saveConfig();
			}
		}

	}

	@EventHandler
	public void onCraft(CraftItemEvent e) {
		// Recipes are matched by the display name of their result, colour code included; a result
		// without a name matches neither.
		if ("\u00a7ePandora Box".equals(e.getRecipe().getResult().getItemMeta().getDisplayName())) {
			Configuration config = m.getConfig();
			if (config.getInt("Player." + e.getWhoClicked().getName() + ".Achi.Number") == 6) {
				// The crafter is cast to Player because API.sendActionBar and playSound are called
				// on a Player.
				Player p = (Player) e.getWhoClicked();
				API.sendActionBar(p, "\u00a7a\u00a7lSuccessfully Achi \u00a7bAh ha Pandora BOX");
				e.getWhoClicked().sendMessage("\u00a79Achi> \u00a77You completed achi \u00a7bAh ha Pandora BOX");
				p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 1.0F);
				e.getWhoClicked().sendMessage("\u00a79Achi> \u00a7eReward: \u00a7f400 Coins");
				int oldcoins = config.getInt("Player." + e.getWhoClicked().getName() + ".Coins");
				config.set("Player." + e.getWhoClicked().getName() + ".Coins", oldcoins + 400);
				// Crafting more Pandora Boxes later gives nothing, because the stage is then 7.
				config.set("Player." + e.getWhoClicked().getName() + ".Achi.Number", 7);
				m.saveConfig();
			}
		}else if("\u00a76Golden Head".equals(e.getRecipe().getResult().getItemMeta().getDisplayName())) {
			Configuration config = m.getConfig();
			if (config.getInt("Player." + e.getWhoClicked().getName() + ".Achi.Number") == 9) {
				Player p = (Player) e.getWhoClicked();
				API.sendActionBar(p, "\u00a7a\u00a7lSuccessfully Achi \u00a7bGolden Head?");
				e.getWhoClicked().sendMessage("\u00a79Achi> \u00a77You completed achi \u00a7bGolden Head?");
				p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 1.0F);
				e.getWhoClicked().sendMessage("\u00a79Achi> \u00a7eReward: \u00a7f500 Coins");
				int oldcoins = config.getInt("Player." + e.getWhoClicked().getName() + ".Coins");
				config.set("Player." + e.getWhoClicked().getName() + ".Coins", oldcoins + 500);
				// The Golden Head reward, reached from stage 9, sets the number to 10, past the
				// last achievement.
				config.set("Player." + e.getWhoClicked().getName() + ".Achi.Number", 10);
				m.saveConfig();
			}
		}
	}
}
