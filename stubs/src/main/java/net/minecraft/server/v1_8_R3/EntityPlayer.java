// Server stand-in (stubs/), not Minecraft: a player's server side: ping and connection.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public int ping;
    public PlayerConnection playerConnection;
}
