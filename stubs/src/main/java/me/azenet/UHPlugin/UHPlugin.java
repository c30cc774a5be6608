// Stand-in for the UHPlugin game plugin: its game manager and its "uh" command ("uh start" and
// "uh spawns generate random SIZE DISTANCE AMOUNT"), loaded by the stand-in server from its own
// plugin.yml.
package me.azenet.UHPlugin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import me.azenet.UHPlugin.events.UHGameStartsEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class UHPlugin extends JavaPlugin {

	public static class GameManager {

		private boolean running;
		private final Set<Player> alivePlayers = new HashSet<>();

		public boolean isGameRunning() {
			return running;
		}

		public Set<Player> getAlivePlayers() {
			return alivePlayers;
		}

		public void addSpectator(Player player) {
			System.out.println("[UHPlugin] " + player.getName() + " is now a spectator");
		}
	}

	private final GameManager gameManager = new GameManager();
	private final List<double[]> spawnPoints = new ArrayList<>();

	public GameManager getGameManager() {
		return gameManager;
	}

	@Override
	public boolean onCommand(Player sender, String label, String[] args) {
		if (args.length == 1 && args[0].equals("start")) {
			if (gameManager.running) {
				sender.sendMessage("§cThe game is already running!");
				return true;
			}
			gameManager.running = true;
			gameManager.alivePlayers.addAll(Bukkit.getOnlinePlayers());
			Bukkit.getPluginManager().callEvent(new UHGameStartsEvent());
			Bukkit.broadcastMessage("§aThe game has started!");
		} else if (args.length == 6 && String.join(" ", args).startsWith("spawns generate random ")) {
			try {
				int placed = generateSpawns(Integer.parseInt(args[3]), Integer.parseInt(args[4]), Integer.parseInt(args[5]));
				sender.sendMessage("§a" + placed + " random spawn points were placed.");
			} catch (NumberFormatException e) {
				sender.sendMessage("§cThe size, the distance and the amount must be numbers.");
			}
		} else {
			sender.sendMessage("§cUsage: /uh start | /uh spawns generate random SIZE DISTANCE AMOUNT");
		}
		return true;
	}

	/**
	 * Places up to AMOUNT points in the SIZE by SIZE square around 0,0, each at least DISTANCE from
	 * the others, trying a hundred times a point at most.
	 */
	private int generateSpawns(int size, int distance, int amount) {
		Random random = new Random();
		int placed = 0;
		for (int tries = 0; placed < amount && tries < 100 * amount; tries++) {
			double x = (random.nextDouble() - 0.5) * size, z = (random.nextDouble() - 0.5) * size;
			boolean far = true;
			for (double[] point : spawnPoints) {
				far &= Math.hypot(point[0] - x, point[1] - z) >= distance;
			}
			if (far) {
				spawnPoints.add(new double[] { x, z });
				placed++;
			}
		}
		return placed;
	}
}
