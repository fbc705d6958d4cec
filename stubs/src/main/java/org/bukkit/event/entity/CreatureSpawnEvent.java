// Server stand-in (stubs/), not Minecraft: a creature is about to spawn.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

public class CreatureSpawnEvent extends EntityEvent implements Cancellable {
    /**
     * Takes no spawn reason, which Bukkit's constructor requires.
     */
    public CreatureSpawnEvent(LivingEntity spawnee) { super(spawnee); }

    @Override
    public LivingEntity getEntity() { return (LivingEntity) entity; }
    public Location getLocation() { return entity.getLocation(); }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
