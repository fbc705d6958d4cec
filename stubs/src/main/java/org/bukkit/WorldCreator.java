// Server stand-in (stubs/), not Minecraft: the name of a world to load or make.
package org.bukkit;

public class WorldCreator {
    private final String name;

    public WorldCreator(String name) { this.name = name; }

    public String name() { return name; }
}
