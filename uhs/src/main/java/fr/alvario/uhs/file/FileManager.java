package fr.alvario.uhs.file;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Gives the YAML files of the plugin's data folder by name, one Config object for each name.
 */
public class FileManager {

	private JavaPlugin plugin;
	private HashMap<String, Config> configs = new HashMap<>();

	public FileManager(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	public Config getConfig(String name) {
		if (!configs.containsKey(name)) {
			configs.put(name, new Config(name));
		}
		return configs.get(name);
	}

	public class Config {

		private String name;
		private File file;
		private YamlConfiguration config;

		public Config(String name) {
			this.name = name;
			this.file = new File(plugin.getDataFolder(), name);
			reload();
		}

		public YamlConfiguration get() {
			return config;
		}

		public Config set(String key, Object value) {
			config.set(key, value);
			return this;
		}

		public void save() {
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void reload() {
			config = YamlConfiguration.loadConfiguration(file);
		}

		/**
		 * Copies the file bundled with the plugin when the data folder has none yet.
		 */
		public void saveDefaultConfig() {
			if (!file.exists()) {
				plugin.saveResource(name, false);
				reload();
			}
		}

	}

}
