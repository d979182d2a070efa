// Stand-in for the PlayerPoints plugin, which serves as its own API: points by player UUID.
package org.black_ixx.playerpoints;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerPoints extends JavaPlugin {

	public final Map<UUID, Integer> points = new HashMap<UUID, Integer>();

	public PlayerPoints getAPI() {
		return this;
	}

	public int look(UUID playerId) {
		return points.getOrDefault(playerId, 0);
	}
}
