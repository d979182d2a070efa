// Stand-in for Bukkit's PluginManager: handlers are called in priority order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	public final Map<String, JavaPlugin> plugins = new HashMap<String, JavaPlugin>();
	private final Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.put(method, listener);
			}
		}
	}

	public void callEvent(Object event) {
		List<Method> methods = new ArrayList<Method>(handlers.keySet());
		methods.sort(Comparator.comparing((Method method) -> method.getAnnotation(EventHandler.class).priority()));
		for (Method method : methods) {
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(handlers.get(method), event);
				} catch (ReflectiveOperationException e) {
					// Stops at the first failing handler; Bukkit logs a handler's exception and
					// calls the rest.
					throw new RuntimeException(e);
				}
			}
		}
	}
}
