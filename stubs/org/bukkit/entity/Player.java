// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender implements OfflinePlayer {

	private final UUID id;
	public Location location = new Location(new World("world"), 0.5, 64, 0.5);
	public GameMode gameMode = GameMode.SURVIVAL;
	public int level;
	public double health = 20;
	public int foodLevel = 20;
	/** The inventory he has open, or null. */
	public Inventory open;

	public Player(String name, UUID id) {
		super(name);
		this.id = id != null ? id : UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public UUID getUniqueId() {
		return id;
	}

	public Location getLocation() {
		return location;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public int getLevel() {
		return level;
	}

	public double getHealth() {
		return health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	/** Runs a typed command such as "/list" unless a listener cancels it. */
	public void chat(String message) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(this, message);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			// Any message loses its first character and runs as a command here; Bukkit sends one
			// without a leading slash as chat.
			Bukkit.dispatchCommand(this, message.substring(1));
		}
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		print("opened \"" + inventory.getName() + "\", " + inventory.getSize() + " slots");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				print("  " + slot + ": " + item);
				List<String> lore = item.getItemMeta().getLore();
				if (lore != null) {
					for (String line : lore) {
						print("      " + line);
					}
				}
			}
		}
	}

	/**
	 * Does nothing in this stub; Bukkit resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	@Override
	public void print(String line) {
		super.print("[" + getName() + "] " + line);
	}
}
