// Stand-in for the Bukkit 1.8 API's PluginDescriptionFile: a plugin.yml read with snakeyaml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) {
		yaml = new Yaml().load(in);
	}

	/**
	 * A missing name gives null here, unlike Bukkit, which refuses a plugin.yml without one.
	 */
	public String getName() {
		return (String) yaml.get("name");
	}

	public String getMain() {
		return (String) yaml.get("main");
	}

	/**
	 * The "author", then the "authors" list.
	 */
	public List<String> getAuthors() {
		List<String> authors = new ArrayList<>(list("authors"));
		if (yaml.get("author") != null) {
			authors.add(0, yaml.get("author").toString());
		}
		return authors;
	}

	public List<String> getDepend() {
		return list("depend");
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		Object commands = yaml.get("commands");
		return commands == null ? Collections.emptyMap() : (Map<String, Object>) commands;
	}

	@SuppressWarnings("unchecked")
	private List<String> list(String key) {
		Object value = yaml.get(key);
		return value == null ? Collections.emptyList() : (List<String>) value;
	}
}
