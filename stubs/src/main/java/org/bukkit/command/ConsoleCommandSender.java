// Server stand-in (stubs/), not Minecraft: the server console as a command sender.
package org.bukkit.command;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) { Bukkit.getServer().log(message); }
    public Server getServer() { return Bukkit.getServer(); }
    public String getName() { return "CONSOLE"; }
    public boolean isOp() { return true; }
}
