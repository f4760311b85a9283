// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class BlockRedstoneEvent extends Event
{
	private static final HandlerList handlers = new HandlerList();
	public static HandlerList getHandlerList() { return handlers; }
	@Override public HandlerList getHandlers() { return handlers; }
	
	private final Block block;
	public Block getBlock() { return this.block; }
	
	// The currents are taken as the server gives them; nothing here reads them.
	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent)
	{
		this.block = block;
	}
}
