// Stand-in for Bukkit's plug-in manager: calls enabled plug-ins' @EventHandler methods.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin) {
		listeners.values().removeIf(plugin::equals);
	}

	public void callEvent(PlayerJoinEvent event) throws ReflectiveOperationException {
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				// Every annotated method gets the event regardless of parameter type; Bukkit
				// matches by event class.
				if (method.isAnnotationPresent(EventHandler.class)) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
