// Server stand-in (stubs/), not Minecraft: a class holding event handlers.
package org.bukkit.event;

public interface Listener {
}
