// Stand-in for the Bukkit entry point; broadcasts print to standard output.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static void broadcastMessage(String message) {
		System.out.println(message);
	}
}
