// Server stand-in (stubs/), not Minecraft: where an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot { SIDEBAR }
