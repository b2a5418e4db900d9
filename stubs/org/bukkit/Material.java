// Stand-in: Bukkit's Material.
package org.bukkit;

public enum Material { AIR, FISHING_ROD }
