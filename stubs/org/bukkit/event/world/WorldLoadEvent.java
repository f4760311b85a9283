// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event.world;

import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class WorldLoadEvent extends Event
{
	private static final HandlerList handlers = new HandlerList();
	public static HandlerList getHandlerList() { return handlers; }
	@Override public HandlerList getHandlers() { return handlers; }
	
	private final World world;
	public World getWorld() { return this.world; }
	
	public WorldLoadEvent(World world)
	{
		this.world = world;
	}
}
