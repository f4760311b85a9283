/*
 * Gathers redstone statistics by keeping a running total and a per-chunk tally keyed by
 * RedstoneChunk. The listener adds one to both counters for each BlockRedstoneEvent. Nothing in
 * this class resets either counter. The getters hand out the live mutable objects, so readers see
 * later increments without looking the counters up again.
 */
package com.massivecraft.massivelag.redstone;

import com.massivecraft.massivecore.Engine;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.mutable.MutableLong;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockRedstoneEvent;

public class EngineRedstoneCount extends Engine
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static EngineRedstoneCount i = new EngineRedstoneCount();
	public static EngineRedstoneCount get() { return i; }
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	// Total
	protected MutableLong total = new MutableLong(0);
	public MutableLong getTotal() { return this.total; }
	
	// Per Chunk
	protected Map<RedstoneChunk, MutableLong> chunkToCount = new HashMap<RedstoneChunk, MutableLong>();
	public Map<RedstoneChunk, MutableLong> getChunkToCount() { return this.chunkToCount; }
	
	/**
	 * Creates and stores a zero counter on the first lookup, so even a read of an unseen chunk
	 * adds a map entry.
	 */
	public MutableLong getCount(RedstoneChunk redstoneChunk)
	{
		MutableLong ret = this.chunkToCount.get(redstoneChunk);
		if (ret == null)
		{
			ret = new MutableLong(0);
			this.chunkToCount.put(redstoneChunk, ret);
		}
		return ret;
	}
	public MutableLong getCount(Block block)
	{
		// A fresh key is built for every block, so counts accumulate per chunk only if
		// RedstoneChunk compares by value rather than by identity.
		RedstoneChunk redstoneChunk = new RedstoneChunk(block);
		return this.getCount(redstoneChunk);
	}
	
	// -------------------------------------------- //
	// LISTENER
	// -------------------------------------------- //
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void redstone(BlockRedstoneEvent event)
	{
		Block block = event.getBlock();
		
		MutableLong count = this.getCount(block);
		// The per-chunk and total counters are bumped together, so the total equals the sum of the
		// per-chunk counts.
		count.add(1L);
		
		this.getTotal().add(1L);
	}
	
}
