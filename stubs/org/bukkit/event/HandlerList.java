// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * The listeners of one event class. Every list is also kept in one static list, so a plugin or a listener can be
 * removed from all of them.
 */
public class HandlerList
{
	private static final List<HandlerList> all = new ArrayList<HandlerList>();
	
	private final List<RegisteredListener> listeners = new ArrayList<RegisteredListener>();
	
	public HandlerList()
	{
		synchronized (all) { all.add(this); }
	}
	
	public synchronized void register(RegisteredListener listener)
	{
		this.listeners.add(listener);
		// Stable sort, so listeners of one priority keep their registration order.
		Collections.sort(this.listeners, new Comparator<RegisteredListener>()
		{
			@Override
			public int compare(RegisteredListener one, RegisteredListener two)
			{
				return one.getPriority().compareTo(two.getPriority());
			}
		});
	}
	
	public synchronized RegisteredListener[] getRegisteredListeners()
	{
		return this.listeners.toArray(new RegisteredListener[0]);
	}
	
	public static void unregisterAll(Plugin plugin)
	{
		unregisterAll(plugin, null);
	}
	
	public static void unregisterAll(Listener listener)
	{
		unregisterAll(null, listener);
	}
	
	private static void unregisterAll(Plugin plugin, Listener listener)
	{
		synchronized (all)
		{
			for (HandlerList list : all)
			{
				synchronized (list)
				{
					for (RegisteredListener registered : new ArrayList<RegisteredListener>(list.listeners))
					{
						if (registered.getPlugin() == plugin || registered.getListener() == listener) list.listeners.remove(registered);
					}
				}
			}
		}
	}
}
