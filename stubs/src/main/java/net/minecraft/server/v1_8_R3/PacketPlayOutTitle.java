// Server stand-in (stubs/), not Minecraft: the title or subtitle packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
    public enum EnumTitleAction { TITLE, SUBTITLE }

    final EnumTitleAction a;
    final IChatBaseComponent b;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        a = action;
        b = text;
    }
}
