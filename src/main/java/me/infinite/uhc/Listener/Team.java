/*
 * Lets operators, and only during the lobby phase, put an online player on one of four colored
 * teams. The team is written to the plugin config under Player.<name>.Team and saved at once. The
 * player's tab-list name and custom name are then recolored to match, with a bold red DEV prefix
 * in the tab list when that player's config Rank is Dev.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Team
  implements CommandExecutor {
  /**
   * Plugin instance; its config holds the game status, each player's team and rank, and it is
   * asked to save that config.
   */
  private Main m;

  public Team(Main plugin) {
    this.m = plugin;
  }

  /**
   * Returns true for every handled case so Bukkit adds no usage text; returns false only for an
   * unknown team name or an offline yellow target.
   */
  @SuppressWarnings("deprecation")
public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args)
  {
    // Any sender may run it: a player or the console.

    Configuration config = this.m.getConfig();
    // Any other game status refuses the command, whoever sends it.
    if (config.getString("Game.Status").equals("Lobby")) {
      if (s.isOp()) {
        // Fewer than two arguments prints the help lines; otherwise args[0] names the team and
        // args[1] the player, and extra arguments are ignored.
        if (args.length < 2) {
          s.sendMessage("§9Team> §e/team create");
          s.sendMessage("§9Team> §e/team <team> <Player>");
        }
        else if (args[0].equalsIgnoreCase("red")) {
          // A null result means no online player matched, so nothing is written to the config.
          Player ps = s.getServer().getPlayer(args[1]);
          if (ps == null) {
            s.sendMessage("§9Team> §7That player isn't online!");
          } else {
            // Example: /team red Steve sets Player.Steve.Team to Red; the key uses the matched
            // player's own name, not the typed argument.
            config.set("Player." + ps.getName() + ".Team", "Red");
            this.m.saveConfig();
            // The rank is read after saving; with Rank Dev the tab list shows a bold red DEV and
            // then the name in red, otherwise only the red name.
            if (config.getString("Player." + ps.getName() + ".Rank").equals("Dev")) {
              ps.setPlayerListName("§c§lDEV §c" + ps.getName());
            }
            else
            {
              ps.setPlayerListName("§c" + ps.getName());
            }
            // The custom name gets the team color without any rank prefix.
            ps.setCustomName("§c" + ps.getName());
          }
        }
        else if (args[0].equalsIgnoreCase("blue")) {
          Player ps = s.getServer().getPlayer(args[1]);
          if (ps == null) {
            s.sendMessage("§9Team> §7That player isn't online!");
          } else {
            config.set("Player." + ps.getName() + ".Team", "Blue");
            this.m.saveConfig();
            // Same steps as the red branch with blue (§9) as the team color; the DEV prefix stays
            // red on every team.
            if (config.getString("Player." + ps.getName() + ".Rank").equals("Dev")) {
              ps.setPlayerListName("§c§lDEV §9" + ps.getName());
            }
            else
            {
              ps.setPlayerListName("§9" + ps.getName());
            }
            ps.setCustomName("§9" + ps.getName());
          }
        }
        else if (args[0].equalsIgnoreCase("green")) {
          Player ps = s.getServer().getPlayer(args[1]);
          if (ps == null) {
            s.sendMessage("§9Team> §7That player isn't online!");
          } else {
            config.set("Player." + ps.getName() + ".Team", "Green");
            this.m.saveConfig();
            if (config.getString("Player." + ps.getName() + ".Rank").equals("Dev")) {
              ps.setPlayerListName("§c§lDEV §a" + ps.getName());
            }
            else
            {
              ps.setPlayerListName("§a" + ps.getName());
            }
            ps.setCustomName("§a" + ps.getName());
          }
        }
        else if (args[0].equalsIgnoreCase("yellow")) {
          Player ps = s.getServer().getPlayer(args[1]);
          if (ps == null) {
            s.sendMessage("§9Team> §7That player isn't online!");
            // Unlike the other teams, an offline target here returns false, so Bukkit's usage text
            // follows this message.
            return false;
          }config.set("Player." + ps.getName() + ".Team", "Yellow");
          this.m.saveConfig();
          if (config.getString("Player." + ps.getName() + ".Rank").equals("Dev")) {
            ps.setPlayerListName("§c§lDEV §e" + ps.getName());
          }
          else
          {
            ps.setPlayerListName("§e" + ps.getName());
          }
          ps.setCustomName("§e" + ps.getName());
        }
        else {
          // An unknown team gets the usage text.
          return false;
        }
      }
      else {
        s.sendMessage("§9Team> §7You don't have permission!");
      }
    } else {
      s.sendMessage("§9Team> §7Command unavailable in this time!");
    }
    return true;
  }
}
