// Stand-in for Bukkit's plug-in base class; its data folder is plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private final File dataFolder = new File("plugins", YamlConfiguration.loadConfiguration(getResource("plugin.yml")).getString("name"));

	public void onEnable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}

	public Logger getLogger() {
		// Bukkit gives a name-prefixed plug-in logger; this is class-named.
		return Logger.getLogger(getClass().getName());
	}
}
