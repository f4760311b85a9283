package com.massivecraft.massivelag.inject.event;

import com.massivecraft.massivecore.util.ReflectionUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * The server's plugin loader, except that every listener method it registers is called through a
 * MassiveLagEventExecutor, which times it.
 */
public class MassiveLagPluginLoader extends JavaPluginLoader
{
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public MassiveLagPluginLoader()
	{
		super(Bukkit.getServer());
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public Map<Class<? extends Event>, Set<RegisteredListener>> createRegisteredListeners(Listener listener, Plugin plugin)
	{
		Map<Class<? extends Event>, Set<RegisteredListener>> ret = new HashMap<>();
		
		for (Method method : listener.getClass().getMethods())
		{
			// Only public single event methods marked as handlers.
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler == null) continue;
			if (method.getParameterTypes().length != 1) continue;
			if ( ! Event.class.isAssignableFrom(method.getParameterTypes()[0])) continue;
			Class<? extends Event> eventClass = method.getParameterTypes()[0].asSubclass(Event.class);
			
			// The listener class may not be public.
			method.setAccessible(true);
			
			Set<RegisteredListener> listeners = ret.get(eventClass);
			if (listeners == null)
			{
				listeners = new LinkedHashSet<>();
				ret.put(eventClass, listeners);
			}
			
			MassiveLagEventExecutor executor = new MassiveLagEventExecutor(plugin, method, eventClass);
			listeners.add(new RegisteredListener(listener, executor, handler.priority(), plugin, handler.ignoreCancelled()));
		}
		
		return ret;
	}
	
	// -------------------------------------------- //
	// INJECT
	// -------------------------------------------- //
	
	/**
	 * Takes the place of the loader of every plugin loaded so far, and of the plugin manager's
	 * loader for those loaded later.
	 */
	public void inject()
	{
		PluginManager manager = Bukkit.getPluginManager();
		
		for (Plugin plugin : manager.getPlugins())
		{
			if ( ! (plugin instanceof JavaPlugin)) continue;
			ReflectionUtil.setField(JavaPlugin.class, "loader", plugin, this);
		}
		
		ReflectionUtil.setField(manager.getClass(), "loader", manager, this);
	}
	
}
