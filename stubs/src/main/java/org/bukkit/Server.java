// Stand-in game server: starts the plug-in in plugin.yml, then reads "join NAME LEVEL" lines.
package org.bukkit;

import java.util.Scanner;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		// Unlike Bukkit, which loads every plug-in jar, this enables only the class named here.
		String main = YamlConfiguration.loadConfiguration(Server.class.getResourceAsStream("/plugin.yml")).getString("main");
		((JavaPlugin) Class.forName(main).getConstructor().newInstance()).onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			if (in.next().equals("join")) {
				Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(new Player(in.next(), in.nextInt())));
			}
		}
	}
}
