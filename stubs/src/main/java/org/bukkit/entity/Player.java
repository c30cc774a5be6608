// Stand-in for the Bukkit 1.8 API's Player: a player of the stand-in server, who prints what they
// see and hear.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity {

	private final String name;
	private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36, "Inventory");
	private Inventory openInventory;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean op;
	private int level, exp, heldItemSlot;

	public Player(String name, World world) {
		super(EntityType.PLAYER, world);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears " + sound);
	}

	public boolean performCommand(String command) {
		return Bukkit.dispatchCommand(this, command);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Does nothing here; in Bukkit it resends the inventory to the client.
	 */
	public void updateInventory() {
	}

	/**
	 * Null when nothing is open, unlike Bukkit, whose open view falls back to the player's own
	 * crafting view.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * An inventory already open is closed first, with its close event.
	 */
	public void openInventory(Inventory opened) {
		closeInventory();
		openInventory = opened;
		System.out.println(name + " opens " + opened);
	}

	public void closeInventory() {
		Inventory closed = openInventory;
		if (closed != null) {
			openInventory = null;
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
			System.out.println(name + " closes " + closed.getTitle());
		}
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getItemInHand() {
		return inventory.getItem(heldItemSlot);
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(heldItemSlot, item);
	}

	/**
	 * No PlayerGameModeChangeEvent is fired here, unlike Bukkit.
	 */
	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		System.out.println(name + " is now in " + gameMode + " mode");
	}

	public void setLevel(int level) {
		this.level = level;
		System.out.println(name + " is now level " + level);
	}

	public void giveExp(int amount) {
		exp += amount;
		System.out.println(name + " gets " + amount + " exp");
	}

	@Override
	public String toString() {
		return name + ": " + gameMode + ", level " + level + ", exp " + exp + "\nopen: " + openInventory + "\nown: "
				+ inventory;
	}
}
