/*
 * Plugin entry point: on enable it checks the author list, stores the static instance, registers
 * the event listeners and saves the default scenarios.yml.
 */
package fr.alvario.uhs;

import fr.alvario.uhs.events.EventsManager;
import fr.alvario.uhs.utils.ConfigUtil;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main instance;

	public static Main getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {

		if ((getDescription().getAuthors().contains("SampleDev")) == false) {
			System.out.println("The name of the author was changed, the plugin is disabled!");
			Bukkit.getPluginManager().disablePlugin(this);
		}

		// Set before the listeners are registered, since ChatManager schedules its command through
		// getInstance().
		instance = this;

		new EventsManager(this).registerEvents();

		ConfigUtil.configs.getConfig("scenarios.yml").saveDefaultConfig();

	}

}
