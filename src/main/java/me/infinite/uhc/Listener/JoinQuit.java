/*
 * Prepares each joining player and refreshes the lobby sidebar on quit, keeping per-player records
 * under Player.<name> in the config. A first-time joiner gets a default record; then Game.Status
 * picks lobby setup (adventure mode, lobby world, 20 health) or spectator setup (spectator mode,
 * world, 40 health). In the Lobby phase the join resets per-game counters, lays out the hotbar,
 * gives every online player a freshly built sidebar and adds one to Game.Players.Player. A record
 * whose Count differs from Game.Count then forces the player to spectate with emptied inventory
 * and armor. Quitting in the Lobby phase clears the team and rebuilds every sidebar.
 */
package me.infinite.uhc.Listener;

import java.util.Arrays;
import java.util.List;

import me.infinite.uhc.API;
import me.infinite.uhc.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class JoinQuit implements Listener {

    public JoinQuit(Main plugin) {
        m = plugin;
    }
    /**
     * Plugin instance; its config holds both the Game.* settings and the Player.* records.
     */
    private Main m;

    /**
     * Reassigned inside each sidebar loop, so it ends up holding the board built for the last
     * player in that loop.
     */
    private Scoreboard board;
    private Objective o;

    @EventHandler
    public void onJoin(PlayerJoinEvent e ) {

        Configuration config = m.getConfig();
        Player p = e.getPlayer();

        // Records are keyed by player name; a missing Player.<name> section marks a first-time
        // joiner.
        if(!config.contains("Player." + p.getName())) {
            config.set("Player." + p.getName() + ".Star", 0);
            config.set("Player." + p.getName() + ".Team", "None");
            config.set("Player." + p.getName() + ".Score", 0);
            // New players start with 500 coins; the other counters start at 0, and Team and Rank
            // start at None.
            config.set("Player." + p.getName() + ".Coins", 500);
            config.set("Player." + p.getName() + ".Wins", 0);
            config.set("Player." + p.getName() + ".Deaths", 0);
            config.set("Player." + p.getName() + ".InGame.Kills", 0);
            config.set("Player." + p.getName() + ".InGame.Wins", 0);
            config.set("Player." + p.getName() + ".Kills", 0);
            config.set("Player." + p.getName() + ".Shop.DirectCraft", "No");
            config.set("Player." + p.getName() + ".Shop.CutClean", "No");
            config.set("Player." + p.getName() + ".Rank", "None");
            config.set("Player." + p.getName() + ".Coords", "Enable");
            config.set("Player." + p.getName() + ".Achi.Number", 1);
            config.set("Player." + p.getName() + ".Achi.Progess", 0);
            // Count is copied from Game.Count so a new record passes the Count check near the end
            // of onJoin.
            config.set("Player." + p.getName() + ".Count", config.getInt("Game.Count"));
            // Only first-time joiners get the join message here; returning players get theirs from
            // the Rank check below.
            e.setJoinMessage("§8Join> §7" + p.getName());
            // Any status other than Lobby, Starting included, makes the joiner a spectator.
            if (config.getString("Game.Status").equals("Lobby")) {
                config.set("Player." + p.getName() + ".Status", "Player");
                p.setCustomName("§7" + p.getName());
                // The list name copies the custom name, so it carries the same §7 gray prefix.
                p.setPlayerListName(p.getCustomName());
                m.saveConfig();
                API.sendTitle(p, "§eUltra Hardcore", "§aWaitting for Players");
                p.setGameMode(GameMode.ADVENTURE);
                p.teleport(new Location(Bukkit.getWorld("lobby"), 0, 105, 0));
                p.setMaxHealth(20D);
                p.setHealth(20D);

            } else {
                config.set("Player." + p.getName() + ".Status", "Spectator");
                p.setCustomName("§7" + p.getName());
                p.setPlayerListName(p.getCustomName());
                m.saveConfig();
                p.setGameMode(GameMode.SPECTATOR);
                API.sendTitle(p, "§7You are too late.", "§8You are spectating");
                p.teleport(new Location(Bukkit.getWorld("world"), 0, 100, 0));
                // Spectators are given 40 max health, twice the 20 that lobby players get.
                p.setMaxHealth(40D);
                p.setHealth(40D);

            }
            m.saveConfig();
        } else {
            // Same setup as for a new player, except no default record is written and health is
            // set before the teleport.
            if (config.getString("Game.Status").equals("Lobby")) {
                config.set("Player." + p.getName() + ".Status", "Player");
                p.setCustomName("§7" + p.getName());
                p.setPlayerListName(p.getCustomName());
                m.saveConfig();
                API.sendTitle(p, "§eUltra Hardcore", "§aWaitting for Players");
                p.setGameMode(GameMode.ADVENTURE);
                p.setMaxHealth(20D);
                p.setHealth(20D);
                p.teleport(new Location(Bukkit.getWorld("lobby"), 0, 105, 0));
            } else {
                config.set("Player." + p.getName() + ".Status", "Spectator");
                p.setCustomName("§7" + p.getName());
                p.setPlayerListName(p.getCustomName());
                m.saveConfig();
                p.setGameMode(GameMode.SPECTATOR);
                API.sendTitle(p, "§7You are too late.", "§8You are spectating");
                p.teleport(new Location(Bukkit.getWorld("world"), 0, 100, 0));
                p.setMaxHealth(40D);
                p.setHealth(40D);

            }
            // Returning players. Comes after the status branch, which resets the list name, so a
            // Dev keeps the prefix. The record must already hold Rank, or this equals call throws.
            if (config.getString("Player." + p.getName() + ".Rank").equals("Dev")) {
                p.setPlayerListName("§c§lDEV " + p.getCustomName());
                e.setJoinMessage("§8Join> §c§lDEV §7" + p.getCustomName());
            } else {
                p.setPlayerListName(p.getCustomName());
                e.setJoinMessage("§8Join> §7" + p.getCustomName());
            }
            m.saveConfig();
        }
        // Runs for new and returning players alike; status was already set to Player above in this
        // phase, and the per-game kill and win counters reset at each lobby join.
        if (config.getString("Game.Status").equals("Lobby")) {
            config.set("Player." + p.getName() + ".InGame.Kills", 0);
            config.set("Player." + p.getName() + ".InGame.Wins", 0);
            config.set("Player." + p.getName() + ".Status", "Player");
            m.saveConfig();


            // The inventory is cleared first, so only the items placed below remain, in hotbar
            // slots 0, 1, 2 and 8.
            p.getInventory().clear();
            p.getInventory().setItem(1, make(Material.BOOK, 1, 0, "§a§lShop", Arrays.asList(
                    "§7Right click to use")));
            p.getInventory().setItem(8, make(Material.TNT, 1, 0, "§6§lTNT §eFree for Fun :)", Arrays.asList(
                    "§7Right click to use")));
            p.getInventory().setItem(8, make(Material.BED, 1, 0, "§c§lLeave", Arrays.asList(
                    "§7Right click to quit")));
            p.getInventory().setItem(0, make(Material.NETHER_STAR, 1, 0, "§b§lKit Selector", Arrays.asList(
                    "§7Right click to use")));
            p.getInventory().setItem(2, make(Material.SLIME_BALL, 1, 0, "§e§lClick to be Spectator", Arrays.asList(
                    "§7Right click to use")));


            p.setMaxHealth(20D);
            p.setHealth(20D);

            // Each online player, the joiner included, is handed a new board built from scratch,
            // so every sidebar shows the same fresh player count.
            for (Player p1 : Bukkit.getOnlinePlayers()) {
                board = Bukkit.getScoreboardManager().getNewScoreboard();
                o = board.registerNewObjective("lobby", "dummy");
                o.setDisplayName("§a§lWaitting for Players. . .");
                o.setDisplaySlot(DisplaySlot.SIDEBAR);
                // Blank lines use different color codes, because scores are keyed by their text
                // and two identical entries would collapse into one line.
                o.getScore("§a ").setScore(15);
                o.getScore("§d§lGame").setScore(14);
                o.getScore(" Ultra Hardcore").setScore(13);
                o.getScore("§d ").setScore(12);
                o.getScore("§e§lPlayers").setScore(11);
                // The joiner is already counted online, so with 3 players on a 20-slot server this
                // line reads " 3/20".
                o.getScore(" " + Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers()).setScore(10);
                o.getScore("§c ").setScore(9);
                o.getScore("§b§lKit").setScore(8);
                o.getScore(" UHC Player").setScore(7);
                o.getScore("§r ").setScore(6);
                o.getScore("§6§lMap").setScore(5);
                o.getScore(" InfiniteZ").setScore(4);
                o.getScore("§4 ").setScore(3);
                o.getScore("§2§lHost").setScore(2);
                o.getScore(" §f§o§nServer.pro").setScore(1);
                p1.setScoreboard(board);
            }
            // Read, add one, write back; a missing key reads as 0, so the first lobby join stores
            // 1.
            int oldjoin = config.getInt("Game.Players.Player");
            config.set("Game.Players.Player", oldjoin + 1);
            m.saveConfig();
        }
        // Sent in every phase; a missing Game.Season shows as 0.
        API.sendTab(p, "§6§lGame §f- §e§lUltra Hardcore","§b§lSeason: §e" + config.getInt("Game.Season") + "  §f|  §2§lHost §aby §f§lServer.pro");
        // Count is written only when a record is created in this class, so a mismatch marks a
        // record from another game count; for example Count 3 against Game.Count 4 turns the
        // player into a spectator, even after the lobby setup above.
        if(config.getInt("Player." + p.getName() + ".Count") != config.getInt("Game.Count")) {
            // The two branches differ only in the red DEV prefix on the list name.
            if (config.getString("Player." + p.getName() + ".Rank").equals("Dev")) {
                p.setPlayerListName("§c§lDEV §7" + p.getName());
                p.setCustomName("§7" + p.getName());
                p.setGameMode(GameMode.SPECTATOR);
                config.set("Player." + p.getName() + ".Status", "Spectator");
                config.set("Player." + p.getName() + ".Team", "None");
                m.saveConfig();
                p.sendMessage("§lYou are out of the Game, but §6§lDON'T QUIT");
                p.sendMessage("§lThe next game will §6§lstart soon");
                p.getInventory().clear();
                // Armor slots are emptied one by one with air items after the clear call.
                p.getInventory().setHelmet(new ItemStack(Material.AIR));
                p.getInventory().setChestplate(new ItemStack(Material.AIR));
                p.getInventory().setLeggings(new ItemStack(Material.AIR));
                p.getInventory().setBoots(new ItemStack(Material.AIR));
                // Level and experience progress reset to zero.
                p.setLevel(0);
                p.setExp(0);
                p.setMaxHealth(40D);
                p.setHealth(40D);
            } else {
                p.setPlayerListName("§7" + p.getName());
                p.setCustomName("§7" + p.getName());
                p.setGameMode(GameMode.SPECTATOR);
                config.set("Player." + p.getName() + ".Status", "Spectator");
                config.set("Player." + p.getName() + ".Team", "None");
                m.saveConfig();
                p.sendMessage("§lYou are out of the Game, but §6§lDON'T QUIT");
                p.sendMessage("§lThe next game will §6§lstart soon");
                p.getInventory().clear();
                p.getInventory().setHelmet(new ItemStack(Material.AIR));
                p.getInventory().setChestplate(new ItemStack(Material.AIR));
                p.getInventory().setLeggings(new ItemStack(Material.AIR));
                p.getInventory().setBoots(new ItemStack(Material.AIR));
                p.setLevel(0);
                p.setExp(0);
                p.setMaxHealth(40D);
                p.setHealth(40D);
            }
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Uses the custom name, which onJoin sets to §7 plus the player name.
        e.setQuitMessage("§8Quit> §7" + e.getPlayer().getCustomName());
        // The quitting player is still in the online list during this event, so one is subtracted;
        // with 5 online the sidebar shows 4.
        int online = Bukkit.getOnlinePlayers().size()-1;
        // Game.Status must be present, or equals throws on null.
        if(m.getConfig().getString("Game.Status").equals("Lobby")) {
            Configuration config = m.getConfig();
            // A player leaving the lobby loses any team choice.
            config.set("Player." + e.getPlayer().getName() + ".Team", "None");
            m.saveConfig();
            // Rank must be set in the record, or equals throws on null.
            if (config.getString("Player." + e.getPlayer().getName() + ".Rank").equals("Dev")) {
                e.getPlayer().setPlayerListName("§c§lDEV §7" + e.getPlayer().getName());
            } else {
                e.getPlayer().setPlayerListName("§7" + e.getPlayer().getName());
            }
            // Same layout as the join sidebar, with the player count taken from online.
            for (Player p1 : Bukkit.getOnlinePlayers()) {
                board = Bukkit.getScoreboardManager().getNewScoreboard();
                o = board.registerNewObjective("lobby", "dummy");
                o.setDisplayName("§a§lWaitting for Players. . .");
                o.setDisplaySlot(DisplaySlot.SIDEBAR);
                o.getScore("§a ").setScore(15);
                o.getScore("§d§lGame").setScore(14);
                o.getScore(" Ultra Hardcore").setScore(13);
                o.getScore("§d ").setScore(12);
                o.getScore("§e§lPlayers").setScore(11);
                o.getScore(" " + online + "/" + Bukkit.getMaxPlayers()).setScore(10);
                o.getScore("§c ").setScore(9);
                o.getScore("§b§lKit").setScore(8);
                o.getScore(" UHC Player").setScore(7);
                o.getScore("§r ").setScore(6);
                o.getScore("§6§lMap").setScore(5);
                o.getScore(" InfiniteZ").setScore(4);
                o.getScore("§4 ").setScore(3);
                o.getScore("§2§lHost").setScore(2);
                o.getScore(" §f§o§nServer.pro").setScore(1);
                p1.setScoreboard(board);
            }
        }
    }

    /**
     * Builds a named item with lore. durability is narrowed to a short and used as the item's
     * data value; 0 is the default variant.
     */
    private ItemStack make(Material material, int amount, int durability, String displayName, List<String> lore) {
        ItemStack item = new ItemStack(material, amount, (short) durability);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(lore);
        // getItemMeta hands back a copy, so the edited meta must be set back before the name and
        // lore show.
        item.setItemMeta(meta);
        return item;
    }
}
