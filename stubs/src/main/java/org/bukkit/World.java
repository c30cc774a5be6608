// Stand-in for the Bukkit 1.8 API's World: items dropped in it are printed.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {

	public void dropItemNaturally(Location location, ItemStack item) {
		System.out.println("drop: " + item);
	}
}
