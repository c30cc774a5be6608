package fr.alvario.uhs.events;

import fr.alvario.uhs.Main;
import fr.alvario.uhs.config.SpawnGenerator;
import fr.alvario.uhs.utils.ChatUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Collects three chat answers from a player (amount, border size, minimum distance), then runs the
 * spawn generation command as that player, on the server thread.
 */
public class ChatManager implements Listener {

	/**
	 * Each player's answers, kept apart from the others'. The chat threads share these maps.
	 */
	Map<Player, String> amount = new ConcurrentHashMap<>();
	Map<Player, String> taillemap = new ConcurrentHashMap<>();

	@EventHandler
	public void onPSay(AsyncPlayerChatEvent e) {

		Player p = e.getPlayer();
		String msg = e.getMessage();

		// The amount answer is accepted only if it has at most 3 characters. A longer message goes
		// to chat as usual, and the player stays at the first step.
		if (SpawnGenerator.spawnTask1.contains(p) == true && msg.length() <= 3) {

			amount.put(p, msg);

			SpawnGenerator.spawnTask1.remove(p);
			SpawnGenerator.spawnTask2.add(p);
			p.sendMessage(ChatUtils.getPrefix() + "§aSay the size of the border!");
			e.setCancelled(true);

		} else if (SpawnGenerator.spawnTask2.contains(p) == true) {

			taillemap.put(p, msg);

			SpawnGenerator.spawnTask2.remove(p);
			SpawnGenerator.spawnTask3.add(p);
			p.sendMessage(ChatUtils.getPrefix() + "§aSay the distance min bitween the spawns!");
			e.setCancelled(true);

		} else if (SpawnGenerator.spawnTask3.contains(p) == true) {

			SpawnGenerator.spawnTask3.remove(p);

			// Uses this player's answers, with this message as the distance, then removes them. The
			// command runs on the server thread.
			String command = SpawnGenerator.spawnGenerateRandom(amount.remove(p), taillemap.remove(p), msg);
			Bukkit.getScheduler().runTask(Main.getInstance(), () -> p.performCommand(command));
			e.setCancelled(true);

			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 1);

		}

	}

}
