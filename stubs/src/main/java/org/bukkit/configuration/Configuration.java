// Server stand-in (stubs/), not Minecraft: a configuration read and written by dotted paths.
package org.bukkit.configuration;

public interface Configuration {
    Object get(String path);

    String getString(String path);

    int getInt(String path);

    boolean contains(String path);

    void set(String path, Object value);
}
