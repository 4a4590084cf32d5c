// Bukkit stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public record Player(String getName, List<String> permissions, String getEnderChest) implements CommandSender {

    /**
     * Only the names listed at join count, unlike Bukkit, where operator status and plugin.yml
     * defaults also grant permissions.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }
    public void sendMessage(String message) { System.out.println(getName + " reads " + message); }
    public void openInventory(String inventory) { System.out.println(getName + " opens " + inventory); }
}
