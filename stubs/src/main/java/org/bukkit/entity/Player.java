// Server stand-in (stubs/), not Minecraft: a connected player; what it receives is printed as [Name] text.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity implements ProjectileSource {
    private String listName;
    private boolean op;
    private Scoreboard scoreboard;
    private int level, foodLevel = 20;
    private float exp;

    public Player(String name, Location location) {
        super(name, location);
        listName = name;
    }

    /**
     * Prints to the console with the player's name in brackets, where Bukkit sends the text to the
     * player's client.
     */
    public void sendMessage(String message) { Server.print("[" + getName() + "] " + message); }
    public Server getServer() { return Bukkit.getServer(); }
    public boolean isOp() { return op; }
    public void setOp(boolean op) { this.op = op; }
    public boolean isOnline() { return getServer().getOnlinePlayers().contains(this); }
    public String getDisplayName() { return getName(); }
    public String getPlayerListName() { return listName; }
    public void setPlayerListName(String name) { listName = name; }
    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard board) { scoreboard = board; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public float getExp() { return exp; }
    public void setExp(float exp) { this.exp = exp; }
    public int getFoodLevel() { return foodLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }

    /** Sounds are not heard on the stand-in. */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
    }

    public void kickPlayer(String message) {
        if (isOnline()) {
            sendMessage("kicked: " + message.replace("\n", " / "));
            getServer().quit(this);
        }
    }
}
