// Server stand-in (stubs/), not Minecraft: kinds of potion effect.
package org.bukkit.potion;

public final class PotionEffectType {
    /**
     * Only three kinds are defined here, far fewer than Bukkit has.
     */
    public static final PotionEffectType ABSORPTION = new PotionEffectType("ABSORPTION");
    public static final PotionEffectType FIRE_RESISTANCE = new PotionEffectType("FIRE_RESISTANCE");
    public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");

    private final String name;

    private PotionEffectType(String name) { this.name = name; }

    public String getName() { return name; }

    @Override
    public String toString() { return name; }
}
