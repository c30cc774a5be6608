// Stand-in for the Bukkit 1.8 API's Block.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private Material type;
	private final World world;

	public Block(Material type, World world) {
		this.type = type;
		this.world = world;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * A fresh empty location, not the block's position.
	 */
	public Location getLocation() {
		return new Location();
	}
}
