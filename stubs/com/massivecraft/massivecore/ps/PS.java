// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.ps;

import org.bukkit.block.Block;

/**
 * A block position: world name and block coordinates.
 */
public final class PS
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final String world;
	public String getWorld() { return this.world; }
	
	private final int blockX;
	public int getBlockX() { return this.blockX; }
	
	private final int blockY;
	public int getBlockY() { return this.blockY; }
	
	private final int blockZ;
	public int getBlockZ() { return this.blockZ; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	private PS(String world, int blockX, int blockY, int blockZ)
	{
		this.world = world;
		this.blockX = blockX;
		this.blockY = blockY;
		this.blockZ = blockZ;
	}
	
	public static PS valueOf(Block block)
	{
		return new PS(block.getWorld().getName(), block.getX(), block.getY(), block.getZ());
	}
}
