/*
 * On join, sends a colour-coded message to the joining player only when that player's UUID matches
 * one fixed string.
 */
package net.cyvevia.listeners;

import net.cyvevia.PlayerListGUI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListGUIJoinE implements Listener {

	PlayerListGUI plugin;

	public PlayerListGUIJoinE(PlayerListGUI plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void playerJoinE(PlayerJoinEvent e) {
		Player user = e.getPlayer();
		// UUID.toString gives the lowercase hyphenated form, so this is an exact text comparison.
		if (user.getUniqueId().toString().equals("00000000-0000-4000-8000-000000000000")) {
			user.sendMessage(ChatColor.translateAlternateColorCodes('&' ,"&9This server is running your plugin: &6PlayerListGUI."));
		}
	}
}
