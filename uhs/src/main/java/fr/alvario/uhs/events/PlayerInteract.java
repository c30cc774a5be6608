/*
 * Lets operators open the admin menu by clicking with a banner in hand. Any left or right click,
 * on air or on a block, builds and opens the op menu and puts a barrier named "§cBack" into the
 * player's inventory. Non-operators get an error message instead.
 */
package fr.alvario.uhs.events;

import fr.alvario.uhs.inv.MenuGUI;
import fr.alvario.uhs.utils.ChatUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteract implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPInteract(PlayerInteractEvent e) {

		Player p = e.getPlayer();

		// Interactions with an empty hand carry no item
		if (e.getItem() == null) {
			return;
		}

		// Only banners open the menu, whatever their name.
		if (e.getItem().getType() != Material.BANNER) {
			return;
		}

		else if (e.getAction() == Action.RIGHT_CLICK_BLOCK || e.getAction() == Action.RIGHT_CLICK_AIR
				|| e.getAction() == Action.LEFT_CLICK_BLOCK || e.getAction() == Action.LEFT_CLICK_AIR) {

			if (!(p.isOp())) {
				p.sendMessage(ChatUtils.errorMessage("You're not an operator!"));
				return;
			}

			else {

				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);

				MenuGUI.createOpInventory();
				MenuGUI.openOpMenu(p);
				// Slot 22 is in the main storage rows, not the hotbar. InventoryClose removes this
				// item when the admin menu closes before a game.
				p.getInventory().setItem(22, back);
				p.updateInventory();

			}

		}

	}

}
