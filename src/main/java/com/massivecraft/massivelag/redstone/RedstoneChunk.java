package com.massivecraft.massivelag.redstone;

import org.bukkit.block.Block;

/**
 * The chunk a block lies in: world name and chunk coordinates. Equal and hashed by value, so a
 * new key finds the count of an old one.
 */
public class RedstoneChunk
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final String worldName;
	public String getWorldName() { return this.worldName; }
	
	private final int chunkX;
	public int getChunkX() { return this.chunkX; }
	
	private final int chunkZ;
	public int getChunkZ() { return this.chunkZ; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public RedstoneChunk(Block block)
	{
		this.worldName = block.getWorld().getName();
		// Shifting floors, so block x -40 lies in chunk -3 (blocks -48 to -33).
		this.chunkX = block.getX() >> 4;
		this.chunkZ = block.getZ() >> 4;
	}
	
	// -------------------------------------------- //
	// HASH CODE & EQUALS
	// -------------------------------------------- //
	
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + this.worldName.hashCode();
		result = prime * result + this.chunkX;
		result = prime * result + this.chunkZ;
		return result;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if ( ! (obj instanceof RedstoneChunk)) return false;
		RedstoneChunk other = (RedstoneChunk) obj;
		return this.chunkX == other.chunkX && this.chunkZ == other.chunkZ && this.worldName.equals(other.worldName);
	}
	
}
