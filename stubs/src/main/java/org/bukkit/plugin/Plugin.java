// Server stand-in (stubs/), not Minecraft: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
    String getName();
}
