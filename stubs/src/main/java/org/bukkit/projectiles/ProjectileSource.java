// Server stand-in (stubs/), not Minecraft: what can shoot a projectile.
package org.bukkit.projectiles;

public interface ProjectileSource {
}
