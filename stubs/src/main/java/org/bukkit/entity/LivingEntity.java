// Server stand-in (stubs/), not Minecraft: an entity with health, a killer and potion effects that run out with the ticks.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
    private double health = 20, maxHealth = 20;
    private Player killer;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private final Map<PotionEffectType, Long> ends = new HashMap<PotionEffectType, Long>();

    public LivingEntity(EntityType type, Location location) { super(type, location); }

    public double getHealth() { return health; }
    public double getMaxHealth() { return maxHealth; }
    public Player getKiller() { return killer; }
    public void setKiller(Player killer) { this.killer = killer; }
    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
        }
        // Reaching 0 kills no one here; a Bukkit player dies when set to 0.
        this.health = health;
    }

    public void setMaxHealth(double maxHealth) {
        // No check that it is above 0, which Bukkit requires.
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public boolean addPotionEffect(PotionEffect effect) { return addPotionEffect(effect, false); }

    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        getActivePotionEffects();
        if (effects.containsKey(effect.getType()) && !force) {
            return false;
        }
        effects.put(effect.getType(), effect);
        ends.put(effect.getType(), Bukkit.getScheduler().getCurrentTick() + effect.getDuration());
        return true;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        long now = Bukkit.getScheduler().getCurrentTick();
        effects.keySet().removeIf(type -> ends.get(type) <= now);
        // Effects keep their starting duration; Bukkit reports the ticks left.
        return new ArrayList<PotionEffect>(effects.values());
    }
}
