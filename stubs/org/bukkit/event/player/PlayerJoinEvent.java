// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerJoinEvent extends Event
{
	private static final HandlerList handlers = new HandlerList();
	public static HandlerList getHandlerList() { return handlers; }
	@Override public HandlerList getHandlers() { return handlers; }
	
	private final Player player;
	public Player getPlayer() { return this.player; }
	
	public PlayerJoinEvent(Player player)
	{
		this.player = player;
	}
}
