// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event.server;

import org.bukkit.plugin.Plugin;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PluginDisableEvent extends Event
{
	private static final HandlerList handlers = new HandlerList();
	public static HandlerList getHandlerList() { return handlers; }
	@Override public HandlerList getHandlers() { return handlers; }
	
	private final Plugin plugin;
	public Plugin getPlugin() { return this.plugin; }
	
	public PluginDisableEvent(Plugin plugin)
	{
		this.plugin = plugin;
	}
}
