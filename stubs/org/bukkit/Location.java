// Stand-in: Bukkit's Location and Vector, facing south.
package org.bukkit;

public class Location {
    public double x, y, z;

    public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double getY() { return y; }
    public double length() { return Math.sqrt(x * x + y * y + z * z); }
    public Location subtract(Location o) { x -= o.x; y -= o.y; z -= o.z; return this; }
    public Location multiply(double m) { x *= m; y *= m; z *= m; return this; }
    public Location normalize() { return multiply(1 / length()); }
    public double distance(Location o) { return clone().subtract(o).length(); }
    /**
     * Fixed here; Bukkit computes it from yaw and pitch.
     */
    public Location getDirection() { return new Location(0, 0, 1); }
    public Location toVector() { return clone(); }
    public Location clone() { return new Location(x, y, z); }
    public String toString() { return String.format("(%.3f, %.3f, %.3f)", x + 0.0, y + 0.0, z + 0.0); }
}
