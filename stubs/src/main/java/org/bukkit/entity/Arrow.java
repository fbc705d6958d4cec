// Server stand-in (stubs/), not Minecraft: an arrow and who shot it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Entity {
    private ProjectileSource shooter;

    public Arrow(Location location) { super(EntityType.ARROW, location); }

    public ProjectileSource getShooter() { return shooter; }
    public void setShooter(ProjectileSource shooter) { this.shooter = shooter; }
}
