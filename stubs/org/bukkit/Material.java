// Bukkit stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only ENDER_CHEST exists here, unlike Bukkit's full list.
     */
    ENDER_CHEST
}
