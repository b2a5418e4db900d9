// Stand-in: Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

/**
 * A concrete class holding the name in a field, whereas Bukkit's ItemMeta is an interface.
 */
public class ItemMeta {
    private String displayName;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
}
