// Stand-in for the Bukkit API: the listeners of a Minecraft server, and the firing of events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/**
	 * Handlers run in registration order; Bukkit sorts them by EventPriority first.
	 */
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			boolean cancelled = event instanceof BlockBreakEvent broken && broken.isCancelled();
			if (handler.getKey().getParameterTypes()[0].isInstance(event)
					&& !(cancelled && handler.getKey().getAnnotation(EventHandler.class).ignoreCancelled())) {
				handler.getKey().invoke(handler.getValue(), event);
			}
		}
	}
}
