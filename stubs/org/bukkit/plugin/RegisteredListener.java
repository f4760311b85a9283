// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class RegisteredListener
{
	private final Listener listener;
	private final EventExecutor executor;
	private final EventPriority priority;
	private final Plugin plugin;
	private final boolean ignoreCancelled;
	
	public RegisteredListener(Listener listener, EventExecutor executor, EventPriority priority, Plugin plugin, boolean ignoreCancelled)
	{
		this.listener = listener;
		this.executor = executor;
		this.priority = priority;
		this.plugin = plugin;
		this.ignoreCancelled = ignoreCancelled;
	}
	
	public Listener getListener() { return this.listener; }
	public EventPriority getPriority() { return this.priority; }
	public Plugin getPlugin() { return this.plugin; }
	
	/**
	 * Bukkit skips a cancelled Cancellable event when ignoreCancelled is set, but this stub runs
	 * the executor anyway.
	 */
	public void callEvent(Event event) throws EventException
	{
		this.executor.execute(this.listener, event);
	}
}
