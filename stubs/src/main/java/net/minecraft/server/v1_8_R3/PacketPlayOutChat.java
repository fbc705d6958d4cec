// Server stand-in (stubs/), not Minecraft: a chat packet; position 2 is the action bar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
    final IChatBaseComponent a;
    final byte b;

    public PacketPlayOutChat(IChatBaseComponent text, byte position) {
        a = text;
        b = position;
    }
}
