/*
 * Before a game starts, closing the inventory titled "§4Admin menu" removes every barrier item
 * from the player's own inventory, which takes away the Back item that PlayerInteract puts there.
 */
package fr.alvario.uhs.events;

import me.azenet.UHPlugin.UHPlugin;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

public class InventoryClose implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onCloseInv(InventoryCloseEvent e) {

		Player p = (Player) e.getPlayer();

		if (UHPlugin.getPlugin(UHPlugin.class).getGameManager().isGameRunning() == true) {
			return;
		}

		// The title match ignores case but still needs the colour code.
		if (e.getInventory().getTitle().equalsIgnoreCase("§4Admin menu")) {
			if (p.getInventory().contains(Material.BARRIER) == true) {
				p.getInventory().remove(Material.BARRIER);
			}
		}
	}

}
