// Server stand-in (stubs/), not Minecraft: hands each event to every handler whose parameter type it is, in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<Object[]>();
    private final List<Plugin> plugins = new ArrayList<Plugin>();

    public Plugin[] getPlugins() { return plugins.toArray(new Plugin[0]); }

    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    /** Called by the server for each plug-in it loads. */
    public void addPlugin(Plugin plugin) { plugins.add(plugin); }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                handlers.add(new Object[] {listener, method, plugin});
            }
        }
    }

    /**
     * Calls matching handlers in registration order with no priorities, unlike Bukkit, which runs
     * them by EventPriority from LOWEST to MONITOR.
     */
    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<Object[]>(handlers)) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            try {
                method.invoke(handler[0], event);
            } catch (InvocationTargetException e) {
                Bukkit.getServer().log("Could not pass event " + event.getClass().getSimpleName() + " to " + ((Plugin) handler[2]).getName());
                e.getCause().printStackTrace(System.out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
