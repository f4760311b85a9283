package com.massivecraft.massivelag.inject.event;

import com.massivecraft.massivelag.Timing;
import com.massivecraft.massivelag.pwp.PwpAccess;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.Plugin;

/**
 * Calls one listener method and times it, but only for synchronous events while timing is on.
 */
public class MassiveLagEventExecutor implements EventExecutor
{
	protected final Plugin plugin;
	public Plugin getPlugin() { return this.plugin; }
	
	protected final Method method;
	public Method getMethod() { return this.method; }
	
	protected final Class<? extends Event> eventClass;
	public Class<? extends Event> getEventClass() { return this.eventClass; }
	
	protected final Timing timing;
	public Timing getTiming() { return this.timing; }
	
	public MassiveLagEventExecutor(Plugin plugin, Method method, Class<? extends Event> eventClass) 
	{
		// Store the given instances.
		this.plugin = plugin;
		this.method = method;
		this.eventClass =  eventClass;
		// Create the unique timing object
		this.timing = Timing.get(this);
	}
		
	public void execute(Listener listener, Event event) throws EventException 
	{
		// [MassiveCore]
		if (!PwpAccess.get().isEventAllowed(this.getPlugin(), event)) return;
		
		try 
		{
			// Events that are not of the handler's declared type are ignored.
			if ( ! this.getEventClass().isAssignableFrom(event.getClass())) return;
		
			// [MassiveLag]
			// If async or timing is disabled, we simply avoid time tracing
			if (event.isAsynchronous() || !Timing.isEnabled())
			{
				this.getMethod().invoke(listener, event);
				return;
			}
			
			// [MassiveLag]
			// If we fall down to here we have a sync event with timing enabled.
			// This is our chance to record what's going on. 
			this.getTiming().before();
			// The inner finally ends the timing even if the listener throws.
			try
			{
				this.getMethod().invoke(listener, event);
			}
			finally
			{
				this.getTiming().after();
			}
	    } 
		catch (InvocationTargetException ex) 
		{
			// Unwraps the reflection layer so the EventException carries the listener's own
			// exception.
			throw new EventException(ex.getCause());
		} 
		catch(Throwable t) 
		{
			throw new EventException(t);
		}
	}
}
