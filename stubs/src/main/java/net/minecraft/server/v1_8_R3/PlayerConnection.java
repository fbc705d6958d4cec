// Server stand-in (stubs/), not Minecraft: a player's connection; it keeps what the client shows and prints each title as it comes.
package net.minecraft.server.v1_8_R3;

import org.bukkit.Server;

public class PlayerConnection {
    private final String name;
    public String title, subtitle, actionBar, header, footer;

    public PlayerConnection(String name) { this.name = name; }

    public void sendPacket(Packet packet) {
        if (packet instanceof PacketPlayOutTitle) {
            PacketPlayOutTitle t = (PacketPlayOutTitle) packet;
            if (t.a == PacketPlayOutTitle.EnumTitleAction.SUBTITLE) {
                subtitle = t.b.getText();
            } else {
                title = t.b.getText();
                Server.print("[" + name + "] title: " + title + " | " + subtitle);
            }
        } else if (packet instanceof PacketPlayOutChat) {
            PacketPlayOutChat chat = (PacketPlayOutChat) packet;
            if (chat.b == 2) {
                actionBar = chat.a.getText();
            } else {
                Server.print("[" + name + "] " + chat.a.getText());
            }
        } else if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
            header = ((PacketPlayOutPlayerListHeaderFooter) packet).a.getText();
            IChatBaseComponent b = ((PacketPlayOutPlayerListHeaderFooter) packet).b;
            footer = b == null ? null : b.getText();
        }
    }
}
