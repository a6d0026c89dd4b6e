// Stand-in for the Bukkit API: SnakeYAML parses the file; empty before a load.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration extends ConfigurationSection {

	public FileConfiguration() {
		super(Collections.emptyMap());
	}

	/**
	 * A null file gives NullPointerException here; Bukkit refuses it with
	 * IllegalArgumentException.
	 */
	public void load(File file) throws IOException, InvalidConfigurationException {
		try (InputStream in = new FileInputStream(file)) {
			Object data = new Yaml().load(in);
			map = data == null ? Collections.emptyMap() : (Map<?, ?>) data;
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e.toString());
		}
	}
}
