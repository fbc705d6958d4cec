// Server stand-in (stubs/), not Minecraft: a velocity or direction.
package org.bukkit.util;

public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    /**
     * Rounds to two decimals; Bukkit's Vector prints the full values joined by plain commas.
     */
    @Override
    public String toString() { return String.format("%.2f, %.2f, %.2f", x, y, z); }
}
