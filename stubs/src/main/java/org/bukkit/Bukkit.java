// Stand-in for the Bukkit 1.8 API's Bukkit: static access to the running stand-in Server.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static Server server;

	private Bukkit() {
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.online;
	}

	public static int getMaxPlayers() {
		return server.maxPlayers;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/**
	 * The owner is ignored and any size is accepted here; Bukkit keeps the owner as holder and
	 * refuses chest sizes not a multiple of nine.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	public static void broadcastMessage(String message) {
		System.out.println("broadcast: " + message);
	}

	/**
	 * The command goes to the enabled plugin whose plugin.yml declares its first word.
	 */
	public static boolean dispatchCommand(Player sender, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : getPluginManager().getPlugins()) {
			if (plugin.isEnabled() && plugin.getDescription().getCommands().containsKey(words[0])) {
				return plugin.onCommand(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}
}
