// Server stand-in (stubs/), not Minecraft: a world border whose size moves with the scheduler's ticks.
package org.bukkit;

public class WorldBorder {
    private Location center;
    private double fromSize = 60000000, toSize = 60000000, damage;
    private long startTick, ticks;
    private int warningDistance;

    public void setCenter(Location center) { this.center = center; }
    public Location getCenter() { return center; }
    /**
     * Only stored: nothing here damages anyone past the border, while Bukkit's border hurts
     * players outside it.
     */
    public void setDamageAmount(double damage) { this.damage = damage; }
    public void setWarningDistance(int distance) { this.warningDistance = distance; }

    public void setSize(double size) { setSize(size, 0); }

    public void setSize(double size, long seconds) {
        fromSize = getSize();
        toSize = size;
        startTick = Bukkit.getScheduler().getCurrentTick();
        ticks = seconds * 20;
    }

    public double getSize() {
        long passed = Bukkit.getScheduler().getCurrentTick() - startTick;
        if (ticks <= 0 || passed >= ticks) {
            return toSize;
        }
        return fromSize + (toSize - fromSize) * passed / ticks;
    }
}
