// Stand-in for a Spigot 1.8 server: a console program that enables the plugins from their
// plugin.yml, then plays the player actions that it reads from standard input, one a line, and
// prints what the players see and hear.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	static final String USAGE = "usage: join NAME [op] | quit NAME | use NAME SLOT [left] | click NAME [own] SLOT"
			+ " | close NAME | chat NAME TEXT | cmd NAME LINE | tick N | break NAME MATERIAL"
			+ " | kill TYPE [MATERIAL...] | die NAME | damage NAME CAUSE AMOUNT | show NAME";

	final List<Player> online = new ArrayList<>();
	final int maxPlayers = 20;
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, Player> players = new HashMap<>();
	private final World world = new World();

	/**
	 * Loads every plugin.yml on the class path, or the plugin.yml files given as arguments.
	 */
	public static void main(String[] args) throws Exception {
		Bukkit.server = new Server();
		List<URL> descriptions = new ArrayList<>();
		if (args.length == 0) {
			descriptions.addAll(Collections.list(Server.class.getClassLoader().getResources("plugin.yml")));
		}
		for (String arg : args) {
			descriptions.add(new File(arg).toURI().toURL());
		}
		Bukkit.server.pluginManager.loadPlugins(descriptions);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				Bukkit.server.run(line.trim().split(" +"));
			} catch (RuntimeException e) {
				System.out.println(USAGE);
			}
		}
	}

	private void run(String[] words) {
		Player player = players.get(words.length > 1 ? words[1] : "");
		String rest = String.join(" ", Arrays.copyOfRange(words, Math.min(2, words.length), words.length));
		List<ItemStack> drops = new ArrayList<>();
		switch (words[0]) {
		case "join":
			player = players.computeIfAbsent(words[1], name -> new Player(name, world));
			player.setOp(rest.equals("op"));
			if (!online.contains(player)) {
				online.add(player);
			}
			PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + player.getName() + " joined the game");
			pluginManager.callEvent(join);
			if (join.getJoinMessage() != null && !join.getJoinMessage().isEmpty()) {
				Bukkit.broadcastMessage(join.getJoinMessage());
			}
			break;
		case "quit":
			// No PlayerQuitEvent is fired here, unlike Spigot, which fires one whenever a player
			// leaves.
			player.closeInventory();
			online.remove(player);
			break;
		case "use":
			player.setHeldItemSlot(Integer.parseInt(words[2]));
			Action action = words.length > 3 && words[3].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR;
			pluginManager.callEvent(new PlayerInteractEvent(player, action, player.getItemInHand()));
			break;
		case "click":
			boolean own = words[2].equals("own");
			Inventory clicked = own ? player.getInventory() : player.getOpenInventory();
			if (clicked == null) {
				System.out.println(player.getName() + " has no inventory open");
				break;
			}
			InventoryClickEvent click = new InventoryClickEvent(player, clicked,
					clicked.getItem(Integer.parseInt(words[own ? 3 : 2])));
			pluginManager.callEvent(click);
			System.out.println(player.getName() + "'s click is " + (click.isCancelled() ? "cancelled" : "done"));
			break;
		case "close":
			player.closeInventory();
			break;
		case "chat":
			// The event is called here on the thread that reads the input, unlike Spigot, which
			// fires it off the main thread for chat typed by a player.
			AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, rest);
			pluginManager.callEvent(chat);
			if (!chat.isCancelled()) {
				Bukkit.broadcastMessage("<" + player.getName() + "> " + rest);
			}
			break;
		case "cmd":
			player.performCommand(rest);
			break;
		case "tick":
			for (int tick = Integer.parseInt(words[1]); tick > 0; tick--) {
				scheduler.tick();
			}
			break;
		case "break":
			Block block = new Block(Material.valueOf(words[2]), world);
			BlockBreakEvent breaking = new BlockBreakEvent(block, player);
			pluginManager.callEvent(breaking);
			if (!breaking.isCancelled()) {
				// The block always drops itself here, unlike Minecraft, where some blocks drop
				// something else, such as coal ore giving coal and stone giving cobblestone.
				drops.add(new ItemStack(block.getType()));
				block.setType(Material.AIR);
			}
			break;
		case "kill":
			for (int i = 2; i < words.length; i++) {
				drops.add(new ItemStack(Material.valueOf(words[i])));
			}
			pluginManager.callEvent(new EntityDeathEvent(new Entity(EntityType.valueOf(words[1]), world), drops));
			break;
		case "die":
			for (ItemStack item : player.getInventory().getContents()) {
				if (item != null) {
					drops.add(item);
				}
			}
			player.getInventory().clear();
			pluginManager.callEvent(new PlayerDeathEvent(player, drops));
			break;
		case "damage":
			EntityDamageEvent damage = new EntityDamageEvent(player, EntityDamageEvent.DamageCause.valueOf(words[2]),
					Double.parseDouble(words[3]));
			pluginManager.callEvent(damage);
			System.out.println(damage.isCancelled() ? player.getName() + "'s " + words[2] + " damage is cancelled"
					: player.getName() + " takes " + damage.getDamage() + " " + words[2] + " damage");
			break;
		case "show":
			System.out.println(player.toString());
			break;
		default:
			System.out.println(USAGE);
		}
		for (ItemStack drop : drops) {
			world.dropItemNaturally(new Location(), drop);
		}
	}
}
