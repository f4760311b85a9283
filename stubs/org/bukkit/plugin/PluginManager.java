// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager
{
	Plugin getPlugin(String name);
	Plugin[] getPlugins();
	boolean isPluginEnabled(String name);
	Plugin loadPlugin(PluginDescriptionFile description) throws Exception;
	void enablePlugin(Plugin plugin);
	void disablePlugin(Plugin plugin);
	void registerEvents(Listener listener, Plugin plugin);
	void callEvent(Event event);
}
