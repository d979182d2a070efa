/*
 * Intercepts typed commands before they run and answers configured ones with the plugin's
 * player-list menu. The command text is compared against each entry of the config list "commands".
 * On a match the command is cancelled and plugin.Online opens a menu whose size is a multiple of
 * nine chosen from the online player count.
 */
package net.cyvevia.listeners;

import net.cyvevia.PlayerListGUI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandE implements Listener {

    PlayerListGUI plugin;

    public PlayerCommandE(PlayerListGUI plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent e) {
        // Every slash is removed, not just the leading one, and arguments stay, so "/list" matches
        // an entry "list" but "/list all" does not.
        String cmd = e.getMessage().replace("/", "");
        Player player = e.getPlayer();
        // An entry listed twice in config matches twice and opens the menu once for each copy.
        for (String c : plugin.getConfig().getStringList("commands")) {
            if (cmd.equals(c)) {
                e.setCancelled(true);
                // The size is the player count rounded up to a multiple of nine, so 12 players
                // fall into the 18 tier.
                if (Bukkit.getOnlinePlayers().size() <= 9) {
                    plugin.Online(player, 9);
                } else {
                    if (Bukkit.getOnlinePlayers().size() <= 18) {
                        plugin.Online(player, 18);
                    } else {
                        if (Bukkit.getOnlinePlayers().size() <= 27) {
                            plugin.Online(player, 27);
                        } else {
                            if (Bukkit.getOnlinePlayers().size() <= 36) {
                                plugin.Online(player, 36);
                            } else {
                                if (Bukkit.getOnlinePlayers().size() <= 45) {
                                    plugin.Online(player, 45);
                                } else {
                                    if (Bukkit.getOnlinePlayers().size() <= 53) {
                                        plugin.Online(player, 54);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
