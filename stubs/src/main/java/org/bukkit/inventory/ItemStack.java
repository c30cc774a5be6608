// Stand-in for the Bukkit 1.8 API's ItemStack: its meta is copied in and out, as in the real API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + meta;
	}
}
