/*
 * Reacts to inventory clicks from operators while no game runs, choosing an action from the
 * clicked item's material and, for most items, the clicked inventory's title. A chest opens the
 * scenario menu, a barrier in the player's own inventory goes back to the op menu, a lever opens
 * the config menu, a slime block runs the start command, and a beacon starts the chat prompt for
 * spawn generation. Five scenario items each flip one boolean key in scenarios.yml, save and
 * reload that file, then reopen the scenario menu. Each branch that opens a menu also puts a
 * barrier named Back into slot 22 of the player's inventory and refreshes the client. The beacon
 * branch hands the player to ChatManager by adding them to SpawnGenerator.spawnTask1.
 */
package fr.alvario.uhs.events;

import fr.alvario.uhs.config.SpawnGenerator;
import fr.alvario.uhs.inv.MenuGUI;
import fr.alvario.uhs.utils.ChatUtils;
import fr.alvario.uhs.utils.ConfigUtil;

import me.azenet.UHPlugin.UHPlugin;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the admin menus before a game starts. Until then, every click in any inventory is
 * cancelled for every player.
 */
public class InventoryInteract implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInvInteract(InventoryClickEvent e) {

		// During a game, clicks keep their normal behaviour.
		if (UHPlugin.getPlugin(UHPlugin.class).getGameManager().isGameRunning() == true) {
			return;
		}

		// The cast to Player is needed for the sounds, messages and commands used below.
		Player p = (Player) e.getWhoClicked();

		// The click is cancelled before the null and operator checks, so nobody can move items
		// before a game starts.
		e.setCancelled(true);

		// Clicks outside of any inventory carry no item
		if (e.getCurrentItem() == null || e.getClickedInventory() == null) {
			return;
		}

		// The admin menu can be used only by operators
		if (!(p.isOp())) {
			return;
		}

		// Menus are recognised only by their title, compared without case, colour codes included.
		if (e.getCurrentItem().getType() == Material.CHEST
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu")) {
			MenuGUI.openScenarioMenu(p);
			// The back button is rebuilt on every menu change. The barrier branch tests only the
			// material, so its name is shown to the player but never checked.
			ItemStack back = new ItemStack(Material.BARRIER, 1);
			ItemMeta backM = back.getItemMeta();
			backM.setDisplayName("§cBack");
			back.setItemMeta(backM);
			// Slot 22 of the player's own inventory holds the back button, which the barrier
			// branch and InventoryClose rely on.
			p.getInventory().setItem(22, back);
			// Slot 22 is the middle column of the middle storage row, since slots 9 to 35 are
			// storage: 22 minus 9 is 13, which is row 1, column 4. This call sends the changed
			// slot to the client after the cancelled click.
			p.updateInventory();

		}

		// Any barrier clicked in the player's own inventory counts as the back button, not only
		// the one at slot 22.
		if (e.getCurrentItem().getType() == Material.BARRIER
				&& e.getClickedInventory().getType() == InventoryType.PLAYER) {
			// Unlike PlayerInteract, this branch calls openOpMenu without calling
			// createOpInventory first.
			MenuGUI.openOpMenu(p);
			ItemStack back = new ItemStack(Material.BARRIER, 1);
			ItemMeta backM = back.getItemMeta();
			backM.setDisplayName("§cBack");
			back.setItemMeta(backM);
			p.getInventory().setItem(22, back);
			p.updateInventory();
		}

		// In the chain below, each scenario has its own item and its own key in scenarios.yml:
		// iron pickaxe for cutclean, fishing rod for gonefishing, diamond for diamondless, TNT for
		// tntmining, and iron boots for nofall.
		if (e.getCurrentItem().getType() == Material.IRON_PICKAXE
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu") == true) {

			// The current state is read from the display name. The exact ON label switches the
			// scenario off, and any other name switches it on.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3> §bCutClean | §aON") == true) {

				// The value is set, saved and reloaded before the scenario menu is reopened.
				ConfigUtil.configs.getConfig("scenarios.yml").set("cutclean", false);
				// The value is saved before the reload, so it is written to the file before the
				// file is read again.
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				// The piano note signals off, and the level-up sound signals on.
				p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();

			} else {
				// Any name other than the exact ON label lands here, for example a label ending in
				// OFF or a renamed item, so this branch always sets the key to true.
				ConfigUtil.configs.getConfig("scenarios.yml").set("cutclean", true);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();

			}

		} else if (e.getCurrentItem().getType() == Material.FISHING_ROD
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu") == true) {
			// For example, clicking a rod named exactly "§3> §bGoneFishing | §aON" sets
			// gonefishing to false and plays the piano note, while any other name sets it to true.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3> §bGoneFishing | §aON") == true) {

				ConfigUtil.configs.getConfig("scenarios.yml").set("gonefishing", false);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();

			} else {
				ConfigUtil.configs.getConfig("scenarios.yml").set("gonefishing", true);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();
			}

		} else if (e.getCurrentItem().getType() == Material.DIAMOND
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu") == true) {
			// DiamondLess follows the same toggle, keyed on diamondless.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3> §bDiamondLess | §aON") == true) {

				ConfigUtil.configs.getConfig("scenarios.yml").set("diamondless", false);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();

			} else {
				ConfigUtil.configs.getConfig("scenarios.yml").set("diamondless", true);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();
			}

		} else if (e.getCurrentItem().getType() == Material.TNT
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu") == true) {
			// TNTMining follows the same toggle, keyed on tntmining.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3> §bTNTMining | §aON") == true) {

				ConfigUtil.configs.getConfig("scenarios.yml").set("tntmining", false);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();

			} else {
				ConfigUtil.configs.getConfig("scenarios.yml").set("tntmining", true);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();
			}

		} else if (e.getCurrentItem().getType() == Material.IRON_BOOTS
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu") == true) {
			// NoFall follows the same toggle, keyed on nofall.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§3> §bNoFall | §aON") == true) {

				ConfigUtil.configs.getConfig("scenarios.yml").set("nofall", false);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.NOTE_PIANO, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();

			} else {
				ConfigUtil.configs.getConfig("scenarios.yml").set("nofall", true);
				ConfigUtil.configs.getConfig("scenarios.yml").save();
				ConfigUtil.configs.getConfig("scenarios.yml").reload();

				p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);

				MenuGUI.openScenarioMenu(p);
				ItemStack back = new ItemStack(Material.BARRIER, 1);
				ItemMeta backM = back.getItemMeta();
				backM.setDisplayName("§cBack");
				back.setItemMeta(backM);
				p.getInventory().setItem(22, back);
				p.updateInventory();
			}

		} else if (e.getCurrentItem().getType() == Material.SLIME_BLOCK
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu")) {
			// Runs the start command as the clicking operator.
			p.performCommand("uh start");
		}

		// The lever and beacon checks are separate ifs after the scenario chain, but they still
		// need the admin-menu title.
		if (e.getCurrentItem().getType() == Material.LEVER
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu")) {

			// The config menu gets the same slot-22 back button as the other menus.
			MenuGUI.openConfigMenu(p);
			ItemStack back = new ItemStack(Material.BARRIER, 1);
			ItemMeta backM = back.getItemMeta();
			backM.setDisplayName("§cBack");
			back.setItemMeta(backM);
			p.getInventory().setItem(22, back);
			p.updateInventory();

		}

		// The beacon places no back button and opens no menu, because the rest of this flow
		// happens in chat.
		if (e.getCurrentItem().getType() == Material.BEACON
				&& e.getClickedInventory().getTitle().equalsIgnoreCase("§4Admin menu")) {

			// The first prompt asks for the spawn count. ChatManager asks for the border size and
			// the minimum distance in the next two steps.
			p.sendMessage(ChatUtils.getPrefix() + "§aSay the number of spawns you want to generate!");
			// Starts the three-step chat prompt handled by ChatManager. The inventory is closed so
			// the player can type.
			SpawnGenerator.spawnTask1.add(p);
			p.closeInventory();

		}

	}

}
