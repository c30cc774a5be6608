// Stand-in for the Bukkit 1.8 API's JavaPlugin: a plugin's main class, given its description and
// data folder by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private boolean enabled;

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		for (JavaPlugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (type.isInstance(plugin)) {
				return type.cast(plugin);
			}
		}
		throw new IllegalArgumentException(type.getName() + " is not loaded");
	}

	public void init(PluginDescriptionFile description, File dataFolder) {
		this.description = description;
		this.dataFolder = dataFolder;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void onEnable() {
	}

	/**
	 * Runs a command that the plugin's plugin.yml declares.
	 */
	public boolean onCommand(Player sender, String label, String[] args) {
		return false;
	}

	/**
	 * Copies a file bundled with the plugin into its data folder.
	 */
	public void saveResource(String path, boolean replace) {
		File file = new File(dataFolder, path);
		if (file.exists() && !replace) {
			return;
		}
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalArgumentException("Could not save " + path, e);
		}
	}
}
