// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;
import org.bukkit.plugin.java.JavaPluginLoader;

public class SimplePluginManager implements PluginManager
{
	private final Server server;
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	/** Loads every plugin from now on; a plugin may put another loader here. */
	private PluginLoader loader;
	
	public SimplePluginManager(Server server)
	{
		this.server = server;
		this.loader = new JavaPluginLoader(server);
	}
	
	@Override
	public Plugin getPlugin(String name)
	{
		for (Plugin plugin : this.plugins)
		{
			// Names match ignoring case here, while Bukkit's lookup is case-sensitive.
			if (plugin.getName().equalsIgnoreCase(name)) return plugin;
		}
		return null;
	}
	
	@Override
	public Plugin[] getPlugins() { return this.plugins.toArray(new Plugin[0]); }
	
	@Override
	public boolean isPluginEnabled(String name)
	{
		Plugin plugin = this.getPlugin(name);
		return plugin != null && plugin.isEnabled();
	}
	
	@Override
	public Plugin loadPlugin(PluginDescriptionFile description) throws Exception
	{
		Plugin plugin = this.loader.loadPlugin(description);
		this.plugins.add(plugin);
		return plugin;
	}
	
	@Override
	public void enablePlugin(Plugin plugin)
	{
		if (plugin.isEnabled()) return;
		plugin.getPluginLoader().enablePlugin(plugin);
		if (plugin.isEnabled()) this.callEvent(new PluginEnableEvent(plugin));
	}
	
	@Override
	public void disablePlugin(Plugin plugin)
	{
		if ( ! plugin.isEnabled()) return;
		plugin.getPluginLoader().disablePlugin(plugin);
		HandlerList.unregisterAll(plugin);
		this.server.getScheduler().cancelTasks(plugin);
		this.callEvent(new PluginDisableEvent(plugin));
	}
	
	@Override
	public void registerEvents(Listener listener, Plugin plugin)
	{
		// Bukkit throws when the plugin is not enabled, but this stub registers its listeners
		// anyway.
		Map<Class<? extends Event>, Set<RegisteredListener>> listeners = plugin.getPluginLoader().createRegisteredListeners(listener, plugin);
		for (Map.Entry<Class<? extends Event>, Set<RegisteredListener>> entry : listeners.entrySet())
		{
			HandlerList handlers = getHandlerList(entry.getKey());
			for (RegisteredListener registered : entry.getValue())
			{
				handlers.register(registered);
			}
		}
	}
	
	private static HandlerList getHandlerList(Class<? extends Event> eventClass)
	{
		try
		{
			Method method = eventClass.getMethod("getHandlerList");
			return (HandlerList) method.invoke(null);
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException("No static getHandlerList() in " + eventClass.getName(), e);
		}
	}
	
	@Override
	public void callEvent(Event event)
	{
		for (RegisteredListener registered : event.getHandlers().getRegisteredListeners())
		{
			if ( ! registered.getPlugin().isEnabled()) continue;
			try
			{
				registered.callEvent(event);
			}
			catch (Throwable e)
			{
				// Failures go to standard output, not to the server logger that Bukkit uses.
				System.out.println("Could not pass event " + event.getClass().getSimpleName() + " to " + registered.getPlugin().getName());
				e.printStackTrace(System.out);
			}
		}
	}
}
