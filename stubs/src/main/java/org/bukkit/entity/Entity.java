// Server stand-in (stubs/), not Minecraft: anything with a place in a world.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
    private final EntityType type;
    private Location location;
    private String customName;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location.clone();
    }

    public EntityType getType() { return type; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }

    public boolean teleport(Location to) {
        location = to.clone();
        // Fires no event; Bukkit fires one for players.
        return true;
    }

    /**
     * Only logs; Bukkit sets the entity moving.
     */
    public void setVelocity(Vector velocity) { Bukkit.getServer().log(type + " flies at " + velocity); }
}
