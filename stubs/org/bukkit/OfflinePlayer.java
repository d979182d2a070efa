// Stand-in for Bukkit's OfflinePlayer: the name is null for one who never joined.
package org.bukkit;

public interface OfflinePlayer {

	String getName();
}
