/*
 * Handles the enderchest, echest and e commands for players only, opening an ender chest inventory
 * and sending a prefixed message from the settings. The enable flag is checked before any
 * permission, so disabled mode blocks admins too. Admins can reload settings, show help, or open
 * an online player's chest by name. Other players with the basic permission can only open their
 * own chest, and their arguments are ignored.
 */
package de.fendelia.enderchest.commands;

import de.fendelia.enderchest.Enderchest;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EnderchestCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Senders that are not players, such as the console, get no reply. Every path returns
        // true, so Bukkit never prints the command usage.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (!(Enderchest.isEnableEnderchest())) { // NOT ENABLED
                p.sendMessage(Enderchest.getNotEnabled());
                return true;
            }
            if (p.hasPermission(Enderchest.getAdminPermission())) { // ADMIN
                // With no argument, an admin falls through to opening their own chest below.
                if (!(args.length == 0 )) {
                    if (args[0].equalsIgnoreCase("reloadconfig")) {
                        // Order matters here: reloadConfig refreshes config.yml in memory before
                        // loadSettings rebuilds the cached strings from it.
                        Enderchest.getINSTANCE().reloadConfig();
                        Enderchest.getINSTANCE().loadSettings();
                        p.sendMessage(Enderchest.getConfigReloaded());
                        return true;
                    }if (args[0].equalsIgnoreCase("help")) {
                        p.sendMessage(Enderchest.getHelp1());
                        p.sendMessage(Enderchest.getHelp2());
                        return true;
                    }else {
                        // Any other first argument is taken as a player name. For "/e Steve" with
                        // no such player online, %player% in the message becomes Steve.
                        Player target = Bukkit.getPlayer(args[0]);
                        if (target == null) {
                            p.sendMessage(Enderchest.getPlayerNotOnline().replace("%player%", args[0]));
                            return true;
                        }else {
                            // When admins name themselves, they get their own chest and the plain
                            // access message.
                            if (!(target == p)) {
                                p.openInventory(target.getEnderChest());
                                p.sendMessage(Enderchest.getPlayerEnderchestAccess().replace("%player%", target.getName()));
                                return true;
                            }else {
                                p.openInventory(p.getEnderChest());
                                p.sendMessage(Enderchest.getEnderchestAccess());
                                return true;
                            }
                        }
                    }
                }
                p.openInventory(p.getEnderChest());
                p.sendMessage(Enderchest.getEnderchestAccess());
                return true;
            }else { // NOT ADMIN
                if (p.hasPermission(Enderchest.getPermission())) {
                    p.openInventory(p.getEnderChest());
                    p.sendMessage(Enderchest.getEnderchestAccess());
                    return true;
                }else {
                    p.sendMessage(Enderchest.getNoPermission());
                    return true;
                }
            }
        }
        return true;
    }
}
