// Server stand-in (stubs/), not Minecraft: the tab list's header (given) and footer (field b, as on the server).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    final IChatBaseComponent a;
    IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) { a = header; }
}
