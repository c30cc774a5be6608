// Stand-in for the Bukkit 1.8 API's InventoryType.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, PLAYER
}
