// Stand-in for Vault's Permission service: groups by player name.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Permission {

	public final Map<String, String> groups = new HashMap<String, String>();

	public String getPrimaryGroup(Player player) {
		return groups.getOrDefault(player.getName(), "default");
	}
}
