// Stand-in for the Bukkit 1.8 API's Inventory: items held by slot.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public boolean contains(Material type) {
		for (ItemStack item : items) {
			if (item != null && item.getType() == type) {
				return true;
			}
		}
		return false;
	}

	public void remove(Material type) {
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null && items[slot].getType() == type) {
				items[slot] = null;
			}
		}
	}

	/**
	 * Each item goes into the first empty slot.
	 */
	public void addItem(ItemStack... added) {
		// Stacks never merge here and an item with no empty slot is lost; Bukkit fills matching
		// stacks first and returns what did not fit.
		for (ItemStack item : added) {
			int slot = Arrays.asList(items).indexOf(null);
			if (slot >= 0) {
				items[slot] = item;
			}
		}
	}

	/**
	 * The title, then a line for each filled slot.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(title);
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append("\n  ").append(slot).append(": ").append(items[slot]);
			}
		}
		return text.toString();
	}
}
