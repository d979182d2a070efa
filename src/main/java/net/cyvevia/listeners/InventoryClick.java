package net.cyvevia.listeners;

import net.cyvevia.PlayerListGUI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {

    PlayerListGUI plugin;

    public InventoryClick(PlayerListGUI plugin) {
        this.plugin = plugin;
    }


    @SuppressWarnings("deprecation")
    @EventHandler(priority = EventPriority.HIGHEST)
	 public void onOnline(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Each run of digits in the open inventory's title becomes "pc" before comparing, so a title
        // with any player count matches the configured GUITitle once its <player-count> placeholder is
        // also swapped for "pc". A null GUITitle in config makes this line throw.
        if (event.getInventory().getName().replaceAll("[0-9]+", "pc").equals(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUITitle").replace("<player-count>", "pc")))) {
            // Cancelling stops items being taken from or placed into the player list menu.
            event.setCancelled(true);
            player.updateInventory();
        }
    }
}
