// Stand-in: Bukkit's Player.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
    public final String name;
    private final Location location;
    private final boolean op;
    public final List<String> said = new ArrayList<>();
    public Location velocity = new Location(0, 0, 0);
    private ItemStack hand = new ItemStack(Material.AIR);

    public Player(String name, Location location, boolean op) { this.name = name; this.location = location; this.op = op; }

    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public Location getLocation() { return location.clone(); }
    public void setVelocity(Location velocity) { this.velocity = velocity; }
    public Player getInventory() { return this; }
    /**
     * Replaces the held item, where Bukkit adds it to a free slot.
     */
    public void addItem(ItemStack item) { hand = item; }
    public ItemStack getItemInHand() { return hand; }
    /**
     * Op status alone decides every node.
     */
    public boolean hasPermission(String permission) { return op; }

    public void sendMessage(String message) {
        said.add(message);
        System.out.println("[to " + name + "] " + message);
    }
}
