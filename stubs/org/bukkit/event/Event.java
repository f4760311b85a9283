// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event;

public abstract class Event
{
	private final boolean async;
	
	public Event() { this(false); }
	public Event(boolean isAsync) { this.async = isAsync; }
	
	public final boolean isAsynchronous() { return this.async; }
	
	/** Each event class holds its own list, also reachable through its static getHandlerList(). */
	public abstract HandlerList getHandlers();
}
