// Server stand-in (stubs/), not Minecraft: the player with its server-side handle.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
    /**
     * Stands alone, unlike CraftBukkit's handle, the live server player.
     */
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name, int ping, Location location) {
        super(name, location);
        handle.ping = ping;
        handle.playerConnection = new PlayerConnection(name);
    }

    public EntityPlayer getHandle() { return handle; }
}
