// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin;

import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginLoader
{
	Plugin loadPlugin(PluginDescriptionFile description) throws Exception;
	Map<Class<? extends Event>, Set<RegisteredListener>> createRegisteredListeners(Listener listener, Plugin plugin);
	void enablePlugin(Plugin plugin);
	void disablePlugin(Plugin plugin);
}
