/*
 * Stand-in for Bukkit's PluginManager: keeps each listener's @EventHandler methods and calls
 * those that take an event, in priority order (LOWEST first, then in order of registration).
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	private record Handler(Listener listener, Method method, EventHandler handler) {}

	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1)
				handlers.add(new Handler(listener, m, m.getAnnotation(EventHandler.class)));
		handlers.sort(Comparator.comparing(h -> h.handler().priority()));
	}

	public void callEvent(Event event) {
		for (Handler h : List.copyOf(handlers)) {
			if (!h.method().getParameterTypes()[0].isInstance(event))
				continue;
			try {
				h.method().invoke(h.listener(), event);
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
