/*
 * Rewrites the server-list entry on each ping from the game status in the plugin config. The first
 * line is a fixed banner naming the current phase in its own color, and the second shows the
 * Game.Season number. UnPVP and InGame both display as InGame. The shown maximum player count is
 * always one more than the players online.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.configuration.Configuration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class motd
  implements Listener {
  /**
   * Plugin instance whose config supplies Game.Status and Game.Season.
   */
  private Main m;

  public motd(Main plugin) {
    this.m = plugin;
  }

  @EventHandler
  public void onMotd(ServerListPingEvent e) {
    Configuration config = this.m.getConfig();
    // The status is read again for each branch; a status matching none of the six leaves the
    // default MOTD but still changes the max count.
    if (config.getString("Game.Status").equals("Lobby")) {
      e.setMotd("    §b§l§m---§8§l§m]-§f §9§lInfiniteZ §f§lGame §8§l§m-[§b§l§m---§r   §fNow in §aWaitting" + "\n" + 
        "§7§l/// §6§lSeason: §e" + config.getInt("Game.Season") + " §f§lJOIN!");
    }
    else if (config.getString("Game.Status").equals("Starting")) {
      e.setMotd("    §b§l§m---§8§l§m]-§f §9§lInfiniteZ §f§lGame §8§l§m-[§b§l§m---§r   §fNow in §eStarting" + "\n" + 
        "§7§l/// §6§lSeason: §e" + config.getInt("Game.Season") + " §f§lJOIN!");
    }
    else if (config.getString("Game.Status").equals("UnPVP")) {
      e.setMotd("    §b§l§m---§8§l§m]-§f §9§lInfiniteZ §f§lGame §8§l§m-[§b§l§m---§r   §fNow in §cInGame" + "\n" + 
        "§7§l/// §6§lSeason: §e" + config.getInt("Game.Season") + " §f§lJOIN!");
    }
    else if (config.getString("Game.Status").equals("InGame")) {
      e.setMotd("    §b§l§m---§8§l§m]-§f §9§lInfiniteZ §f§lGame §8§l§m-[§b§l§m---§r   §fNow in §cInGame" + "\n" + 
        "§7§l/// §6§lSeason: §e" + config.getInt("Game.Season") + " §f§lJOIN!");
    }
    else if (config.getString("Game.Status").equals("DeathMatch")) {
      e.setMotd("    §b§l§m---§8§l§m]-§f §9§lInfiniteZ §f§lGame §8§l§m-[§b§l§m---§r   §fNow in §6DeathMatch" + "\n" + 
        "§7§l/// §6§lSeason: §e" + config.getInt("Game.Season") + " §f§lJOIN!");
    }
    else if (config.getString("Game.Status").equals("Ending")) {
      e.setMotd("    §b§l§m---§8§l§m]-§f §9§lInfiniteZ §f§lGame §8§l§m-[§b§l§m---§r   §fNow in §eEnding" + "\n" + 
        "§7§l/// §6§lSeason: §e" + config.getInt("Game.Season") + " §f§lJOIN!");
    }
    // Example: with 5 players online the list shows 5/6, so the count always shows room for one
    // more.
    e.setMaxPlayers(Bukkit.getOnlinePlayers().size() + 1);
  }
}
