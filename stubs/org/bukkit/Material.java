// Stand-in for Bukkit's Material: the types that the plugin uses.
package org.bukkit;

public enum Material {
	AIR, ARROW, SKULL_ITEM
}
