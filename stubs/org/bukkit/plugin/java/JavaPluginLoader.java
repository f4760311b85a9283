// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin.java;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.bukkit.plugin.RegisteredListener;

public class JavaPluginLoader implements PluginLoader
{
	protected final Server server;
	
	public JavaPluginLoader(Server server)
	{
		this.server = server;
	}
	
	/** Creates the main class named in the description, from the class path. */
	@Override
	public Plugin loadPlugin(PluginDescriptionFile description) throws Exception
	{
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description);
		return plugin;
	}
	
	/** Every public @EventHandler method of the listener with one Event parameter, called by reflection. */
	@Override
	public Map<Class<? extends Event>, Set<RegisteredListener>> createRegisteredListeners(Listener listener, Plugin plugin)
	{
		Map<Class<? extends Event>, Set<RegisteredListener>> ret = new HashMap<Class<? extends Event>, Set<RegisteredListener>>();
		for (final Method method : listener.getClass().getMethods())
		{
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler == null || method.getParameterTypes().length != 1) continue;
			if ( ! Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
			final Class<? extends Event> eventClass = method.getParameterTypes()[0].asSubclass(Event.class);
			// The listener class may not be public.
			method.setAccessible(true);
			
			EventExecutor executor = new EventExecutor()
			{
				@Override
				public void execute(Listener listener, Event event) throws EventException
				{
					if ( ! eventClass.isAssignableFrom(event.getClass())) return;
					try
					{
						method.invoke(listener, event);
					}
					catch (Exception e)
					{
						throw new EventException(e.getCause() != null ? e.getCause() : e);
					}
				}
			};
			
			Set<RegisteredListener> listeners = ret.get(eventClass);
			if (listeners == null) ret.put(eventClass, listeners = new LinkedHashSet<RegisteredListener>());
			listeners.add(new RegisteredListener(listener, executor, handler.priority(), plugin, handler.ignoreCancelled()));
		}
		return ret;
	}
	
	/**
	 * Bukkit's loader catches errors thrown from onEnable and fires PluginEnableEvent itself, but
	 * this stub does neither and leaves the event to the manager.
	 */
	@Override
	public void enablePlugin(Plugin plugin)
	{
		((JavaPlugin) plugin).setEnabled(true);
	}
	
	/**
	 * Here, errors from onDisable propagate and the manager fires the disable event, unlike in
	 * Bukkit.
	 */
	@Override
	public void disablePlugin(Plugin plugin)
	{
		((JavaPlugin) plugin).setEnabled(false);
	}
}
