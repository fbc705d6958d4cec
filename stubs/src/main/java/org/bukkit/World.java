// Server stand-in (stubs/), not Minecraft: a flat world (ground at y 64) that keeps the blocks set in it.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final WorldBorder border = new WorldBorder();
    private final Map<String, Material> blocks = new HashMap<String, Material>();
    private boolean pvp = true;
    private long time;

    public World(String name) { this.name = name; }

    public String getName() { return name; }
    public WorldBorder getWorldBorder() { return border; }
    public void setPVP(boolean pvp) { this.pvp = pvp; }
    public boolean getPVP() { return pvp; }
    public void setTime(long time) { this.time = time; }
    public long getTime() { return time; }
    public Location getSpawnLocation() { return new Location(this, 0.5, 65, 0.5); }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    public Material getType(int x, int y, int z) {
        Material set = blocks.get(x + "," + y + "," + z);
        return set != null ? set : y == 64 ? Material.GRASS : y > 0 && y < 64 ? Material.DIRT : y == 0 ? Material.BEDROCK : Material.AIR;
    }

    public void setType(int x, int y, int z, Material type) { blocks.put(x + "," + y + "," + z, type); }

    /** The first free y above the highest block that is not air. */
    public int getHighestBlockYAt(int x, int z) {
        int y = 255;
        while (y > 0 && getType(x, y, z) == Material.AIR) {
            y--;
        }
        return y + 1;
    }

    /**
     * Only logs the strike, while Bukkit shows a lightning flash to the players.
     */
    public void strikeLightningEffect(Location l) { Bukkit.getServer().log("lightning strikes " + l); }

    public Item dropItem(Location l, ItemStack item) {
        Bukkit.getServer().log("dropped " + item + " at " + l);
        return new Item(l, item.clone());
    }

    /**
     * Drops at exactly l, without the random offset that Bukkit adds.
     */
    public Item dropItemNaturally(Location l, ItemStack item) { return dropItem(l, item); }

    /**
     * Only builds the entity through its Location constructor; unlike Bukkit, the world keeps no
     * hold of it afterwards.
     */
    public <T extends Entity> T spawn(Location l, Class<T> kind) {
        try {
            T entity = kind.getConstructor(Location.class).newInstance(l.clone());
            Bukkit.getServer().log("spawned " + entity.getType() + " at " + l);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot spawn " + kind, e);
        }
    }
}
