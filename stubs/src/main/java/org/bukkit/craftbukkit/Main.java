// Server stand-in (stubs/), not Minecraft: the console. It starts the server in the current folder and plays console lines (STANDIN.md) until stop.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class Main {
    private final Server server;

    public Main(File folder) {
        server = new Server(folder);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        // Command-line arguments are ignored and the current folder is used; CraftBukkit's Main
        // reads options such as the port and world folder from them.
        Main console = new Main(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Each line scripts players and events; CraftBukkit's console runs each line it reads as a
        // server command.
        while (!console.server.isStopped() && (line = in.readLine()) != null) {
            console.line(line);
        }
        console.server.shutdown();
    }

    public Server getServer() { return server; }

    /** Plays one console line; a line starting with # is skipped. */
    public void line(String line) {
        String[] w = line.trim().split(" +");
        if (w[0].isEmpty() || w[0].startsWith("#") || server.isStopped()) {
            return;
        }
        try {
            play(w, line.trim());
        } catch (RuntimeException e) {
            server.log("Cannot play \"" + line.trim() + "\": " + e);
        }
    }

    private void play(String[] w, String line) {
        if (w.length > 1 && w[1].startsWith("/")) {
            server.log(w[0] + " issued server command: " + line.substring(line.indexOf('/')));
            server.dispatchCommand(w[0].equals("console") ? server.getConsoleSender() : player(w[0]), line.substring(line.indexOf('/') + 1));
            return;
        }
        switch (w[0]) {
            case "join": server.join(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
            case "quit": server.quit(player(w[1])); break;
            case "op": player(w[1]).setOp(true); server.log("Made " + w[1] + " a server operator"); break;
            case "chat": chat(player(w[1]), line.split(" +", 3)[2]); break;
            case "give": give(player(w[1]), new ItemStack(material(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1,
                    (short) (w.length > 4 ? Integer.parseInt(w[4]) : 0))); break;
            case "hold": player(w[1]).getInventory().setHeldItemSlot(Integer.parseInt(w[2])); break;
            case "use": use(player(w[1]), w.length > 2); break;
            case "click": click(player(w[1]), Integer.parseInt(w[2])); break;
            case "drop": drop(player(w[1])); break;
            case "eat": eat(player(w[1])); break;
            case "craft": craft(player(w[1]), material(w[2])); break;
            case "break": breakBlock(player(w[1]), material(w[2])); break;
            case "move": move(player(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])); break;
            case "tp": player(w[1]).teleport(new Location(server.getWorld(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
                    Double.parseDouble(w[5]))); break;
            case "damage": damage(player(w[1]), null, Double.parseDouble(w[2])); break;
            case "shoot": shoot(player(w[1]), player(w[2]), w.length > 3 ? Double.parseDouble(w[3]) : 4); break;
            case "die": die(player(w[1]), w.length > 2 ? player(w[2]) : null); break;
            case "kill": kill(player(w[1]), EntityType.valueOf(w[2].toUpperCase())); break;
            case "spawn": spawn(EntityType.valueOf(w[1].toUpperCase()), w[2]); break;
            case "hunger": hunger(player(w[1])); break;
            case "ping": ping(); break;
            case "wait":
                // Ticks run here on demand, 20 per second waited, so wait 3 gives 60 at once;
                // CraftBukkit's server ticks in real time, aiming at 20 a second.
                for (int tick = 0; tick < Integer.parseInt(w[1]) * 20 && !server.isStopped(); tick++) {
                    server.getScheduler().tick();
                }
                break;
            case "show": show(player(w[1])); break;
            case "stop": server.shutdown(); break;
            default: server.log("Unknown console line: " + line);
        }
    }

    private Player player(String name) {
        for (Player player : server.getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException(name + " is not online");
    }

    private static Material material(String name) { return Material.valueOf(name.toUpperCase()); }

    private void call(Event event) { server.getPluginManager().callEvent(event); }

    private void give(Player player, ItemStack item) {
        player.getInventory().addItem(item);
        server.log("Gave " + item + " to " + player.getName());
    }

    private void chat(Player player, String text) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text, new LinkedHashSet<Player>(server.getOnlinePlayers()));
        // Fired on the console thread; Bukkit fires a player's chat event off the main server
        // thread.
        call(event);
        if (!event.isCancelled()) {
            String shown = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
            for (Player recipient : event.getRecipients()) {
                recipient.sendMessage(shown);
            }
        }
    }

    private void use(Player player, boolean onBlock) {
        ItemStack hand = player.getItemInHand();
        call(new PlayerInteractEvent(player, onBlock ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR,
                hand.getType() == Material.AIR ? null : hand));
    }

    /** Slots past the open (top) inventory are the player's own; with nothing open the player's own is the top. */
    private void click(Player player, int slot) {
        Inventory top = player.getOpenTop() != null ? player.getOpenTop() : player.getInventory();
        if (slot < 0) { // a click outside the window: no slot, no item
            call(new InventoryClickEvent(top, player, slot, null));
            return;
        }
        Inventory in = slot < top.getSize() ? top : player.getInventory();
        int index = slot < top.getSize() ? slot : slot - top.getSize();
        ItemStack current = in.getItem(index);
        InventoryClickEvent event = new InventoryClickEvent(top, player, slot, current != null ? current : new ItemStack(Material.AIR));
        call(event);
        if (!event.isCancelled() && current != null) {
            // The item simply leaves its slot; in Bukkit a click picks it up onto the cursor.
            in.setItem(index, null);
            server.log(player.getName() + " takes " + current + " out of " + in.getName());
        }
    }

    private void drop(Player player) {
        ItemStack hand = player.getItemInHand();
        // Carries no dropped item, which is made only after the event; Bukkit's event holds the
        // Item entity already spawned.
        PlayerDropItemEvent event = new PlayerDropItemEvent(player);
        call(event);
        if (event.isCancelled() || hand.getType() == Material.AIR) {
            server.log(player.getName() + " keeps " + hand);
            return;
        }
        ItemStack one = hand.clone();
        one.setAmount(1);
        useOne(player, hand);
        player.getWorld().dropItem(player.getLocation(), one);
    }

    private void eat(Player player) {
        ItemStack hand = player.getItemInHand();
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player, hand);
        call(event);
        if (!event.isCancelled()) {
            useOne(player, hand);
            server.log(player.getName() + " ate " + hand.getType());
        }
    }

    private static void useOne(Player player, ItemStack hand) {
        if (hand.getAmount() > 1) {
            hand.setAmount(hand.getAmount() - 1);
        } else {
            player.setItemInHand(null);
        }
    }

    /** The first added recipe for that result: its ingredients (by kind and data, whatever their meta) for its result. */
    private void craft(Player player, Material result) {
        for (Iterator<Recipe> recipes = server.recipeIterator(); recipes.hasNext();) {
            Recipe recipe = recipes.next();
            if (!(recipe instanceof ShapedRecipe) || recipe.getResult().getType() != result) {
                continue;
            }
            Map<Character, ItemStack> ingredients = ((ShapedRecipe) recipe).getIngredientMap();
            Map<Character, Integer> needed = new HashMap<Character, Integer>();
            for (String row : ((ShapedRecipe) recipe).getShape()) {
                for (char key : row.toCharArray()) {
                    if (ingredients.containsKey(key)) {
                        needed.put(key, needed.containsKey(key) ? needed.get(key) + 1 : 1);
                    }
                }
            }
            for (Map.Entry<Character, Integer> need : needed.entrySet()) {
                if (matching(player.getInventory(), ingredients.get(need.getKey()), need.getValue(), false) < need.getValue()) {
                    server.log(player.getName() + " lacks " + need.getValue() + " " + ingredients.get(need.getKey()).getType());
                    return;
                }
            }
            // Gets a new empty crafting inventory rather than the grid holding the items, and no
            // PrepareItemCraftEvent fires before it as in Bukkit.
            CraftItemEvent event = new CraftItemEvent(recipe, new Inventory(InventoryType.CRAFTING, 10, "container.crafting"), player);
            call(event);
            if (event.isCancelled()) {
                return;
            }
            for (Map.Entry<Character, Integer> need : needed.entrySet()) {
                matching(player.getInventory(), ingredients.get(need.getKey()), need.getValue(), true);
            }
            give(player, recipe.getResult());
            return;
        }
        server.log("No recipe makes " + result);
    }

    /** Counts, or takes, up to amount of the items of like's kind and data. */
    private static int matching(Inventory inventory, ItemStack like, int amount, boolean take) {
        int found = 0;
        for (int i = 0; i < inventory.getSize() && found < amount; i++) {
            ItemStack stack = inventory.getItem(i);
            if (stack != null && stack.getType() == like.getType() && stack.getDurability() == like.getDurability()) {
                int n = Math.min(stack.getAmount(), amount - found);
                found += n;
                if (take) {
                    stack.setAmount(stack.getAmount() - n);
                    inventory.setItem(i, stack.getAmount() == 0 ? null : stack);
                }
            }
        }
        return found;
    }

    private void breakBlock(Player player, Material type) {
        Block block = player.getLocation().getBlock();
        block.setType(type);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        call(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
            player.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(type));
        }
    }

    private void move(Player player, double dx, double dz) {
        Location from = player.getLocation();
        PlayerMoveEvent event = new PlayerMoveEvent(player, from, player.getLocation().add(dx, 0, dz));
        call(event);
        if (event.isCancelled()) {
            server.log(player.getName() + " cannot move and stays at " + from);
        } else {
            player.teleport(event.getTo());
            server.log(player.getName() + " moves to " + event.getTo());
        }
    }

    private void shoot(Player shooter, Player target, double amount) {
        Arrow arrow = new Arrow(shooter.getEyeLocation());
        arrow.setShooter(shooter);
        damage(target, arrow, amount);
    }

    private void damage(Player player, Entity damager, double amount) {
        EntityDamageEvent event = damager == null ? new EntityDamageEvent(player, amount) : new EntityDamageByEntityEvent(damager, player, amount);
        call(event);
        if (event.isCancelled()) {
            server.log(player.getName() + " takes no damage");
            return;
        }
        // Applies the amount first given even if a listener changed the event's damage, and armour
        // takes nothing off; Bukkit applies the event's final damage.
        player.setHealth(Math.max(0, player.getHealth() - amount));
        server.log(player.getName() + " has " + player.getHealth() + "/" + player.getMaxHealth() + " health");
        if (player.getHealth() == 0) {
            die(player, damager instanceof Arrow ? (Player) ((Arrow) damager).getShooter() : null);
        }
    }

    private void die(Player player, Player killer) {
        player.setKiller(killer);
        // Always says was slain by, even for an arrow, where the game says was shot by.
        PlayerDeathEvent event = new PlayerDeathEvent(player, player.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
        call(event);
        if (event.getDeathMessage() != null) {
            server.broadcastMessage(event.getDeathMessage());
        }
        // Respawns at once with full health and fires no PlayerRespawnEvent; in Bukkit the player
        // respawns from the death screen and that event fires.
        player.setHealth(player.getMaxHealth());
        player.teleport(server.getWorld("world").getSpawnLocation());
        server.log(player.getName() + " respawns");
    }

    private void kill(Player player, EntityType type) {
        LivingEntity mob = new LivingEntity(type, player.getLocation());
        mob.setKiller(player);
        call(new EntityDeathEvent(mob));
        server.log(player.getName() + " killed a " + type);
    }

    private void spawn(EntityType type, String world) {
        CreatureSpawnEvent event = new CreatureSpawnEvent(new LivingEntity(type, server.getWorld(world).getSpawnLocation()));
        call(event);
        server.log(type + (event.isCancelled() ? " did not spawn in " : " spawned in ") + world);
    }

    private void hunger(Player player) {
        FoodLevelChangeEvent event = new FoodLevelChangeEvent(player, player.getFoodLevel() - 1);
        call(event);
        if (event.isCancelled()) {
            server.log(player.getName() + " loses no food (cancelled), food level " + player.getFoodLevel());
        } else {
            player.setFoodLevel(event.getFoodLevel());
            server.log(player.getName() + " food level " + player.getFoodLevel());
        }
    }

    private void ping() {
        // A fixed message of the day; CraftBukkit passes the one set in server.properties.
        ServerListPingEvent event = new ServerListPingEvent("A Minecraft Server", server.getOnlinePlayers().size(), server.getMaxPlayers());
        call(event);
        server.log("motd: " + event.getMotd().replace("\n", " / "));
        server.log("players: " + event.getNumPlayers() + "/" + event.getMaxPlayers());
    }

    private static String items(Inventory inventory) {
        StringBuilder shown = new StringBuilder();
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                shown.append(shown.length() == 0 ? "" : ", ").append(slot).append('=').append(inventory.getItem(slot));
            }
        }
        return "[" + shown + "]";
    }

    /** What the player's screen shows, one (Name) line each. */
    private void show(Player player) {
        PlayerConnection screen = ((CraftPlayer) player).getHandle().playerConnection;
        String p = "(" + player.getName() + ") ";
        Server.print(p + "place: " + player.getLocation());
        Server.print(p + "mode: " + player.getGameMode() + ", health " + player.getHealth() + "/" + player.getMaxHealth() + ", food "
                + player.getFoodLevel() + ", level " + player.getLevel());
        Server.print(p + "list name: " + player.getPlayerListName() + ", custom name: " + player.getCustomName());
        Server.print(p + "effects: " + player.getActivePotionEffects());
        Objective sidebar = player.getScoreboard() == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            Server.print(p + "sidebar: " + sidebar.getDisplayName());
            for (Score score : sidebar.getScores()) {
                Server.print(p + "sidebar line: " + score.getEntry());
            }
        }
        Server.print(p + "tab header: " + screen.header + ", footer: " + screen.footer);
        Server.print(p + "title: " + screen.title + " | " + screen.subtitle);
        Server.print(p + "action bar: " + screen.actionBar);
        Inventory open = player.getOpenTop();
        Server.print(p + "open inventory: " + (open == null ? "none" : open.getName() + " " + items(open)));
        Server.print(p + "inventory: " + items(player.getInventory()));
        Server.print(p + "armour: " + Arrays.toString(player.getInventory().getArmorContents()));
    }
}
