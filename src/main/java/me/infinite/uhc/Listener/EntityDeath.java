package me.infinite.uhc.Listener;

import me.infinite.uhc.API;
import me.infinite.uhc.Main;

import org.bukkit.Sound;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * The first two achievements count the mobs a player kills in Player.<name>.Achi.Progess: 20
 * zombies at 1 complete "Hey Zombies" and set 2, 5 creepers at 2 complete "That's Creepers" and set
 * 3.
 */
public class EntityDeath implements Listener {
	private Main m;

	public EntityDeath(Main plugin) {
		m = plugin;
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		if (e.getEntity().getKiller() instanceof Player) {
			Player p = e.getEntity().getKiller();
			Configuration config = m.getConfig();
			int number = config.getInt("Player." + p.getName() + ".Achi.Number");
			if (number == 1 && e.getEntityType() == EntityType.ZOMBIE) {
				count(p, 20, "Hey Zombies", 100);
			} else if (number == 2 && e.getEntityType() == EntityType.CREEPER) {
				count(p, 5, "That's Creepers", 200);
			}
		}
	}

	/**
	 * Counts one kill; the kill that reaches the goal pays the reward and moves Achi.Number on.
	 */
	private void count(Player p, int goal, String name, int reward) {
		Configuration config = m.getConfig();
		int progess = config.getInt("Player." + p.getName() + ".Achi.Progess") + 1;
		if (progess >= goal) {
			API.sendActionBar(p, "\u00a7a\u00a7lSuccessfully Achi \u00a7b" + name);
			p.sendMessage("\u00a79Achi> \u00a77You completed achi \u00a7b" + name);
			p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 10.0F, 1.0F);
			p.sendMessage("\u00a79Achi> \u00a7eReward: \u00a7f" + reward + " Coins");
			int oldcoins = config.getInt("Player." + p.getName() + ".Coins");
			config.set("Player." + p.getName() + ".Coins", oldcoins + reward);
			config.set("Player." + p.getName() + ".Achi.Number", config.getInt("Player." + p.getName() + ".Achi.Number") + 1);
			progess = 0;
		}
		config.set("Player." + p.getName() + ".Achi.Progess", progess);
		m.saveConfig();
	}
}
