// Stand-in for Bukkit's plugin base: its config in plugins/<class name>/config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Path file = Path.of("plugins", getClass().getSimpleName(), "config.yml");
	Map<String, Object> config = new LinkedHashMap<>();

	public JavaPlugin getConfig() {
		return this;
	}

	public JavaPlugin options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		// Merges the bundled config.yml's keys at once, only where absent; Bukkit instead marks
		// defaults to be copied when the config is saved.
		if (copy) new Yaml().<Map<String, Object>>load(getClass().getResourceAsStream("/config.yml")).forEach(config::putIfAbsent);
	}

	public String getString(String path) {
		return (String) config.get(path);
	}

	public void reloadConfig() throws IOException {
		if (Files.exists(file)) config = new Yaml().load(Files.readString(file));
	}

	public void saveConfig() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dumpAsMap(config));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
