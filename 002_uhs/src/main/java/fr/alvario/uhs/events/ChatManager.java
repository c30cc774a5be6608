package fr.alvario.uhs.events;

import fr.alvario.uhs.config.SpawnGenerator;
import fr.alvario.uhs.utils.ChatUtils;

import java.util.ArrayList;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Collects three chat answers from a player (amount, border size, minimum distance), then runs the
 * spawn generation command as that player.
 */
public class ChatManager implements Listener {

	/**
	 * These lists are shared by all players rather than kept per player.
	 */
	ArrayList<String> amount = new ArrayList<>();
	ArrayList<String> taillemap = new ArrayList<>();
	ArrayList<String> distancemin = new ArrayList<>();

	@EventHandler
	public void onPSay(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();
		String msg = e.getMessage();

		// The amount answer is accepted only if it has at most 3 characters. A longer message goes
		// to chat as usual, and the player stays at the first step.
		if (SpawnGenerator.spawnTask1.contains(p) == true && msg.length() <= 3) {

			amount.add(msg);

			SpawnGenerator.spawnTask1.remove(p);
			SpawnGenerator.spawnTask2.add(p);
			p.sendMessage(ChatUtils.getPrefix() + "§aSay the size of the border!");
			e.setCancelled(true);

		} else if (SpawnGenerator.spawnTask2.contains(p) == true) {

			taillemap.add(msg);

			SpawnGenerator.spawnTask2.remove(p);
			SpawnGenerator.spawnTask3.add(p);
			p.sendMessage(ChatUtils.getPrefix() + "§aSay the distance min bitween the spawns!");
			e.setCancelled(true);

		} else if (SpawnGenerator.spawnTask3.contains(p) == true) {

			distancemin.add(msg);

			SpawnGenerator.spawnTask3.remove(p);

			// Uses the first collected answers, then resets the collected values
			for (String chosenAmount : amount) {
				for (String chosenSize : taillemap) {
					for (String chosenDistance : distancemin) {
						p.performCommand(SpawnGenerator.spawnGenerateRandom(chosenAmount, chosenSize, chosenDistance));
						amount.clear();
						taillemap.clear();
						distancemin.clear();
						// The message is cancelled only inside the loop. If any list is empty, no
						// command runs and the answer reaches chat.
						e.setCancelled(true);

						p.playSound(p.getLocation(), Sound.LEVEL_UP, (float) 1, (float) 1);
						return;
					}
				}
			}

		}

	}

}
