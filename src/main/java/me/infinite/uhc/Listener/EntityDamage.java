/*
 * Controls damage by game phase and reports a hit player's health to the archer. onDamage cancels
 * every damage event while the configured Game.Status is Lobby or Starting and clears the cancel
 * flag in every other phase. onDamageByEntity, when a player-shot arrow hits a player, waits one
 * tick and then plays a sound to the shooter and sends them the target's health.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class EntityDamage implements Listener {
    public EntityDamage(Main plugin) {
        this.m = plugin;
    }

    /**
     * Plugin instance, used for its config and as the owner of the scheduled task.
     */
    private Main m;

    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        Configuration config = m.getConfig();
        // Game.Status must be present in the config, or equals is called on null and throws.
        if(config.getString("Game.Status").equals("Lobby") || config.getString("Game.Status").equals("Starting")) {
            e.setCancelled(true);
        } else {
            // Setting false also lifts a cancel set earlier by another listener.
            e.setCancelled(false);
        }
    }
    @EventHandler
    public void onDamageByEntity(EntityDamageByEntityEvent e) {
        if(e.getEntity() instanceof Player) {
            if (e.getDamager() instanceof Arrow) {
                Arrow arrow = (Arrow) e.getDamager();
                if (arrow.getShooter() instanceof Player) {
                    // Runs on the main thread one tick after the hit. The casts bind before the
                    // multiply and divide, so health 14.6 of 20 shows "14/20 (70%)", and 34 of 40
                    // shows "34/40 (85%)".
                    Bukkit.getScheduler().scheduleSyncDelayedTask(m, new Runnable() {
                        @Override
                        public void run() {
                            Player p = (Player) e.getEntity();
                            Player shooter = (Player) arrow.getShooter();
                            shooter.playSound(p.getLocation(), Sound.ORB_PICKUP, 10, 1);
                            shooter.sendMessage("§9Shooter> §e" + p.getName() + "§7's §aHP §7is: §b"
                                    + (int) p.getHealth() + "/" + (int) p.getMaxHealth() + " §6(" + (int) p.getHealth() * 100 / (int) p.getMaxHealth() + "%)");
                        }
                    }, 1);
                }
            }
        }
    }
}
