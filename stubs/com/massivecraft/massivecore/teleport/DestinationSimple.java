// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.teleport;

import com.massivecraft.massivecore.mixin.TeleporterException;
import com.massivecraft.massivecore.ps.PS;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * A block position, reached at the middle of the block, with a description.
 */
public class DestinationSimple implements Destination
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final PS ps;
	private final String desc;
	@Override public String getDesc() { return this.desc; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public DestinationSimple(PS ps, String desc)
	{
		this.ps = ps;
		this.desc = desc;
	}
	
	// -------------------------------------------- //
	// LOCATION
	// -------------------------------------------- //
	
	@Override
	public Location getLocation() throws TeleporterException
	{
		World world = Bukkit.getWorld(this.ps.getWorld());
		if (world == null) throw new TeleporterException("The world " + this.ps.getWorld() + " could not be found.");
		return new Location(world, this.ps.getBlockX() + 0.5D, this.ps.getBlockY(), this.ps.getBlockZ() + 0.5D);
	}
}
