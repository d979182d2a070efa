// Stand-in for Bukkit's ItemStack: its meta is copied on the way in and out.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {

	private final Material type;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
		meta = type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.durability = durability;
		copy.meta = meta;
		return copy;
	}

	@Override
	public String toString() {
		String name = meta.getDisplayName() == null ? "" : " " + meta.getDisplayName();
		String owner = meta instanceof SkullMeta ? ", head of " + ((SkullMeta) meta).getOwner() : "";
		// Prints a short form for the console; Bukkit gives ItemStack{TYPE x amount, meta}.
		return type + name + owner;
	}
}
