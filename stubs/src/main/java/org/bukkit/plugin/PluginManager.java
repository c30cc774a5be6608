// Stand-in for the Bukkit 1.8 API's PluginManager: loads and enables the plugins, registers their
// listeners and calls each @EventHandler method for every event of its parameter's type.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private static class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Handler(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Handler> handlers = new ArrayList<>();

	/**
	 * Reads each plugin.yml and enables its plugin with the data folder plugins/NAME; a plugin that
	 * depends on others comes after those with no dependency. An exception from onEnable is printed
	 * and leaves that plugin disabled.
	 */
	public void loadPlugins(List<URL> descriptions) throws Exception {
		List<PluginDescriptionFile> found = new ArrayList<>();
		for (URL url : descriptions) {
			try (InputStream in = url.openStream()) {
				found.add(new PluginDescriptionFile(in));
			}
		}
		found.sort(Comparator.comparing(description -> description.getDepend().size()));
		for (PluginDescriptionFile description : found) {
			JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(description, new File("plugins", description.getName()));
			plugins.add(plugin);
			System.out.println("Enabling " + description.getName());
			plugin.setEnabled(true);
			try {
				plugin.onEnable();
			} catch (RuntimeException e) {
				System.out.println("Error occurred while enabling " + description.getName() + ": " + e);
				disablePlugin(plugin);
			}
		}
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		if (!plugin.isEnabled()) {
			throw new IllegalStateException("Plugin attempted to register " + listener + " while not enabled");
		}
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		for (Handler handler : new ArrayList<>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) {
					System.out.println("Could not pass " + event.getClass().getSimpleName() + " to "
							+ handler.plugin.getName());
					e.printStackTrace(System.out);
				}
			}
		}
	}

	/**
	 * Drops the plugin's listeners and tasks.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
		handlers.removeIf(handler -> handler.plugin == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
	}
}
