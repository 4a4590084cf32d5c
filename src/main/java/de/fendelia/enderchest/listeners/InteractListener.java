/*
 * Stops players opening ender chests while Enderchest reports them disabled, by cancelling the
 * right-click and sending them the configured refusal message.
 */
package de.fendelia.enderchest.listeners;

import de.fendelia.enderchest.Enderchest;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener {

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // The action test comes first, so getClickedBlock is only dereferenced for block clicks,
        // where Bukkit supplies a block.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getType() == Material.ENDER_CHEST
                && !(Enderchest.isEnableEnderchest())) {
            event.setCancelled(true);
            event.getPlayer().sendMessage(Enderchest.getNotEnabled());
        }
    }
}
