/*
 * Prints a fixed three-page changelog to whoever runs the command. Each page has a header row and
 * seven version entries, then a page line and a footer with the plugin's version and authors from
 * its plugin description. No argument shows page 1, and the arguments 1, 2 and 3 pick a page.
 * Anything else gets a not-found message that echoes the argument. The command always returns
 * true, so Bukkit never adds its own usage text.
 */
package me.infinite.uhc.Listener;

import me.infinite.uhc.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class UpdateLog
  implements CommandExecutor {
  /**
   * Plugin instance, read only for its description's version and author list in each footer.
   */
  private Main m;

  public UpdateLog(Main plugin) {
    this.m = plugin;
  }

  public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args)
  {
    // Any sender may read it: a player or the console.

    if (args.length == 0) {
      s.sendMessage("§9Update> §eUpdate Log");
      s.sendMessage("§eVersion §bUpdate §cRelease date §aStatus");
      s.sendMessage("§e0.1.0   §bBeta Testing §c25/10/2015 §aBeta");
      s.sendMessage("§e0.2.0   §bFix bug & add kit selector §c25/10/2015 §aBeta");
      s.sendMessage("§e0.3.0   §bHead can eatable §c25/10/2015 §aBeta");
      s.sendMessage("§e0.4.0   §bFix bug & CutClean Update §c26/10/2015 §aBeta");
      s.sendMessage("§e0.5.0   §bAdded Shop & CutClean Update §c29/10/2015 §aBeta");
      s.sendMessage("§e0.6.0   §bAdded Rank Dev §c29/10/2015 §aBeta");
      s.sendMessage("§e0.7.0   §bAdded Stats & Fix bug Head §c30/10/2015 §aBeta");
      // The hint names page 2, which the branch for the argument 2 handles.
      s.sendMessage("§6Next page : §e/updatelog 2 §6Page 1");
      // getAuthors() returns a list, so the footer shows it in list form, for example [a, b] for
      // two authors.
      s.sendMessage("§9Update> §7You are on Version: §e" + this.m.getDescription().getVersion() + " §7Author: §e" + this.m.getDescription().getAuthors());
    }
    else if (args[0].equalsIgnoreCase("1")) {
      s.sendMessage("§9Update> §eUpdate Log");
      s.sendMessage("§eVersion §bUpdate §cRelease date §aStatus");
      s.sendMessage("§e0.1.0   §bBeta Testing §c25/10/2015 §aBeta");
      s.sendMessage("§e0.2.0   §bFix bug & add kit selector §c25/10/2015 §aBeta");
      s.sendMessage("§e0.3.0   §bHead can eatable §c25/10/2015 §aBeta");
      s.sendMessage("§e0.4.0   §bFix bug & CutClean Update §c26/10/2015 §aBeta");
      s.sendMessage("§e0.5.0   §bAdded Shop & CutClean Update §c29/10/2015 §aBeta");
      s.sendMessage("§e0.6.0   §bAdded Rank Dev §c29/10/2015 §aBeta");
      s.sendMessage("§e0.7.0   §bAdded Stats & Fix bug Head §c30/10/2015 §aBeta");
      s.sendMessage("§6Next page : §e/updatelog 2 §6Page 1");
      s.sendMessage("§9Update> §7You are on Version: §e" + this.m.getDescription().getVersion() + " §7Author: §e" + this.m.getDescription().getAuthors());
    }
    else if (args[0].equalsIgnoreCase("2")) {
      s.sendMessage("§9Update> §eUpdate Log");
      s.sendMessage("§eVersion §bUpdate §cRelease date §aStatus");
      s.sendMessage("§e0.8.0   §bPlayer & Spectator Update §c30/10/2015 §aBeta");
      s.sendMessage("§e0.9.0   §bAdded DirectCraft §c30/10/2015 §aBeta");
      s.sendMessage("§e1.0.0   §bAdded Pandora Box §c31/10/2015 §aRelease");
      s.sendMessage("§e1.1.0   §bRebuild UHC Game §c31/10/2015 §aBeta");
      s.sendMessage("§e1.2.0   §bAdded More Pandora Box Item §c7/11/2015 §aBeta");
      s.sendMessage("§e1.3.0   §bRebuild Motd on Server §c7/10/2015 §aBeta");
      s.sendMessage("§e1.4.0   §bAdded Anou §c7/10/2015 §aBeta");
      s.sendMessage("§6Next page : §e/updatelog 3 §6Page 2");
      s.sendMessage("§9Update> §7You are on Version: §e" + this.m.getDescription().getVersion() + " §7Author: §e" + this.m.getDescription().getAuthors());
    }
    else if (args[0].equalsIgnoreCase("3")) {
      s.sendMessage("§9Update> §eUpdate Log");
      s.sendMessage("§eVersion §bUpdate §cRelease date §aStatus");
      s.sendMessage("§e1.5.0   §bAdded Mode Solo and Team §c7/10/2015 §aBeta");
      s.sendMessage("§e1.6.0   §bAdded Star and Score §c8/10/2015 §aBeta");
      s.sendMessage("§e1.7.0   §bAdded §bGolden Head §c8/10/2015 §aBeta");
      s.sendMessage("§e1.7.5   §bAdded Coords §c8/10/2015 §aBeta");
      s.sendMessage("§e1.8.0   §bAdded Head and Final Head §c8/10/2015 §aBeta");
      s.sendMessage("§e1.9.0   §bAdded Supply Drop @ 0,0 §c8/10/2015 §aBeta");
      s.sendMessage("§e2.0.0 - 3.0.0   §bBug Fixed 100% §c8/10/2015 §aRelease");
      // Last page: no next-page hint, since no branch handles 4 or higher.
      s.sendMessage("§6Page 3");
      s.sendMessage("§9Update> §7You are on Version: §e" + this.m.getDescription().getVersion() + " §7Author: §e" + this.m.getDescription().getAuthors());
    } else {
      // Covers any other first argument, such as 4, 0 or a word, and quotes it back to the sender.
      s.sendMessage("§9Update> §cNot found \"" + args[0] + "\"");
    }
    return true;
  }
}
