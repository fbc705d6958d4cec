// Server stand-in (stubs/), not Minecraft: whoever types a command.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
    void sendMessage(String message);

    Server getServer();

    String getName();

    boolean isOp();
}
