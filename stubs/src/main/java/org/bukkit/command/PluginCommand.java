// Server stand-in (stubs/), not Minecraft: a plug-in's command: runs its executor, shows the usage on false and reports an exception.
package org.bukkit.command;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Map<?, ?> declared, Plugin owner) {
        super(name);
        this.owner = owner;
        if (declared != null && declared.get("usage") != null) {
            usage = String.valueOf(declared.get("usage"));
        }
        Object alias = declared == null ? null : declared.get("aliases");
        if (alias instanceof List) {
            for (Object a : (List<?>) alias) {
                aliases.add(String.valueOf(a));
            }
        } else if (alias != null) {
            aliases.add(String.valueOf(alias));
        }
    }

    public Plugin getPlugin() { return owner; }
    public CommandExecutor getExecutor() { return executor; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done;
        try {
            // No enabled or permission check, and a null executor gives false; Bukkit checks both
            // and falls back to the owning plug-in as executor.
            done = executor != null && executor.onCommand(sender, this, label, args);
        } catch (Throwable e) {
            sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
            Bukkit.getServer().log("Unhandled exception executing command '" + label + "' in plugin " + owner.getName());
            e.printStackTrace(System.out);
            return false;
        }
        if (!done && usage.length() > 0) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return done;
    }
}
