// Server stand-in (stubs/), not Minecraft: one block of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }
    public Material getType() { return world.getType(x, y, z); }
    public void setType(Material type) { world.setType(x, y, z, type); }
    public Location getLocation() { return new Location(world, x, y, z); }

    /** Daylight above the ground, none under it. */
    public byte getLightLevel() { return (byte) (y >= world.getHighestBlockYAt(x, z) ? 15 : 0); }
}
