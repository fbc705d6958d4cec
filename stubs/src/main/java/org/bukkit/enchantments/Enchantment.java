// Server stand-in (stubs/), not Minecraft: the enchantments that the plug-in names.
package org.bukkit.enchantments;

public final class Enchantment {
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL");
    public static final Enchantment PROTECTION_PROJECTILE = new Enchantment("PROTECTION_PROJECTILE");

    private final String name;

    private Enchantment(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
