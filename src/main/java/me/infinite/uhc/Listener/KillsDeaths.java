/*
 * Records deaths and kills in the plugin config during the UnPVP, InGame and DeathMatch phases; in
 * any other phase a death changes nothing. Each death adds one to the victim's Deaths, and when
 * the killer is a player, that player gains one Kills, one InGame.Kills and 200 Score, and both
 * players get a message.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KillsDeaths implements Listener {
    public KillsDeaths(Main plugin) {
        this.m = plugin;
    }

    private Main m;

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {

        Configuration config = m.getConfig();
        Player p = e.getEntity();

        if(config.getString("Game.Status").equals("UnPVP") || config.getString("Game.Status").equals("InGame")
                || config.getString("Game.Status").equals("DeathMatch")) {

            // getEntity already returns a Player for this event, so this check only excludes null.
            if (e.getEntity() instanceof Player) {
                int olddeath = config.getInt("Player." + p.getName() + ".Deaths");
                config.set("Player." + p.getName() + ".Deaths", olddeath + 1);
                m.saveConfig();

                // getKiller names the player credited with the kill; for other deaths it is null
                // and the instanceof test fails.
                if (e.getEntity().getKiller() instanceof Player) {
                    Player ps = e.getEntity().getKiller();
                    int oldkill = config.getInt("Player." + ps.getName() + ".Kills");
                    config.set("Player." + ps.getName() + ".Kills", oldkill + 1);
                    int oldkillin = config.getInt("Player." + ps.getName() + ".InGame.Kills");
                    int oldscore = config.getInt("Player." + ps.getName() + ".Score");
                    config.set("Player." + ps.getName() + ".InGame.Kills", oldkillin + 1);
                    config.set("Player." + ps.getName() + ".Score", oldscore + 200);
                    m.saveConfig();
                    ps.sendMessage("§9Kills> §7You killed §b" + p.getName() + "§7.");
                    p.sendMessage("§9Kills> §7You were killed by §b" + ps.getName());
                    m.saveConfig();
                }
            }
        }
    }
}
