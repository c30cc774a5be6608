/*
 * Hands ten listener objects, created anew on each call to registerEvents, to the server's plugin
 * manager with the Main instance as their owner. Nothing is registered until that method runs.
 */
package fr.alvario.uhs.events;

import fr.alvario.uhs.Main;
import fr.alvario.uhs.scenarios.CutClean;
import fr.alvario.uhs.scenarios.DiamondLess;
import fr.alvario.uhs.scenarios.GoneFishing;
import fr.alvario.uhs.scenarios.NoFall;
import fr.alvario.uhs.scenarios.TNTMining;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;

/**
 * Registers every listener of the plugin with the server.
 */
public class EventsManager {

	private Main main;

	public EventsManager(Main main) {
		this.main = main;
	}

	public void registerEvents() {

		PluginManager pm = Bukkit.getPluginManager();

		pm.registerEvents(new PlayerJoin(), main);
		pm.registerEvents(new PlayerInteract(), main);
		pm.registerEvents(new InventoryInteract(), main);
		pm.registerEvents(new InventoryClose(), main);
		pm.registerEvents(new ChatManager(), main);

		// Scenario listeners are registered whether or not their scenario is on; NoFall, for one,
		// reads its switch on each event.
		pm.registerEvents(new CutClean(), main);
		pm.registerEvents(new DiamondLess(), main);
		pm.registerEvents(new TNTMining(), main);
		pm.registerEvents(new GoneFishing(), main);
		pm.registerEvents(new NoFall(), main);

	}

}
