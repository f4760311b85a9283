// Stand-in server (v1_9_R1), not the real server: one position in a CraftWorld.
package org.bukkit.craftbukkit.v1_9_R1.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;

public class CraftBlock implements Block
{
	private final CraftWorld world;
	private final int x;
	private final int y;
	private final int z;
	
	public CraftBlock(CraftWorld world, int x, int y, int z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override public CraftWorld getWorld() { return this.world; }
	@Override public int getX() { return this.x; }
	@Override public int getY() { return this.y; }
	@Override public int getZ() { return this.z; }
	@Override public Material getType() { return this.world.getType(this.x, this.y, this.z); }
	@Override public void setType(Material type) { this.world.setType(this.x, this.y, this.z, type); }
	@Override public Location getLocation() { return new Location(this.world, this.x, this.y, this.z); }
	
	@Override
	public boolean breakNaturally()
	{
		// Nothing is dropped here, while CraftBukkit drops the block's items before setting it to
		// AIR.
		if (this.getType() == Material.AIR) return false;
		this.setType(Material.AIR);
		return true;
	}
}
