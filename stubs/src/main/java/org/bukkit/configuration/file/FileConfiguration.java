// Stand-in for Bukkit's file configuration; dotted paths are nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	final Map<Object, Object> values = new LinkedHashMap<>();
	private FileConfiguration defaults;

	public boolean isSet(String path) {
		return find(path) != null;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<Object, Object> section = values;
		for (int i = 0; i < keys.length - 1; i++) {
			// A non-map value on the path throws ClassCastException; Bukkit overwrites it with a
			// section.
			section = (Map<Object, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		// Null is stored, not removed as Bukkit does.
		section.put(keys[keys.length - 1], value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
	}

	private Object get(String path) {
		Object value = find(path);
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	private Object find(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> section ? section.get(key) : null;
		}
		return value;
	}
}
