/*
 * First sets a prefixed join message showing the online and maximum player counts, then branches
 * on whether a game is running. During a game, players missing from the alive list become
 * spectators and their join message is set to empty, while alive ones keep theirs. Otherwise the
 * player's inventory is cleared and operators receive the "§4Admin menu" banner that
 * PlayerInteract reacts to.
 */
package fr.alvario.uhs.events;

import fr.alvario.uhs.utils.ChatUtils;

import java.util.ArrayList;

import me.azenet.UHPlugin.UHPlugin;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoin implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();

		e.setJoinMessage(ChatUtils.getPrefix() + "§2" + p.getName() + "§a joined the game! §6[§e"
				+ Bukkit.getOnlinePlayers().size() + "/" + Bukkit.getMaxPlayers() + "§6]");

		if (UHPlugin.getPlugin(UHPlugin.class).getGameManager().isGameRunning() == true) {

			// Alive players who rejoin keep their game mode and the join message.
			if ((UHPlugin.getPlugin(UHPlugin.class).getGameManager().getAlivePlayers().contains(p)) == true) {
				return;
			}

			p.setGameMode(GameMode.SPECTATOR);
			e.setJoinMessage("");
			UHPlugin.getPlugin(UHPlugin.class).getGameManager().addSpectator(p);
			p.sendMessage("§7The game has already started. §8You're also a spectator.");

		} else {

			p.getInventory().clear();

			if (p.isOp()) {

				ArrayList<String> loremenu = new ArrayList<String>();

				ItemStack menu = new ItemStack(Material.BANNER, 1);
				ItemMeta menuM = menu.getItemMeta();
				menuM.setDisplayName("§4Admin menu");
				loremenu.add("§cCan be opened only");
				loremenu.add("§cby operators.");
				menuM.setLore(loremenu);
				menu.setItemMeta(menuM);
				// Slot 4 is the middle of the nine hotbar slots.
				p.getInventory().setItem(4, menu);

			}

		}

	}

}
