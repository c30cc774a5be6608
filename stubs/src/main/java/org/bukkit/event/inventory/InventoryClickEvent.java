// Stand-in for the Bukkit 1.8 API's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

	private final Player whoClicked;
	private final Inventory clickedInventory;
	private final ItemStack currentItem;

	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.currentItem = currentItem;
	}

	/**
	 * This returns a Player here, while Bukkit's returns a HumanEntity that needs a cast.
	 */
	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}
}
