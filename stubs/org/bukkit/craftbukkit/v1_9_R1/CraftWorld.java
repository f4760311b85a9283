// Stand-in server (v1_9_R1), not the real server: a flat world of STONE up to y 63, with the blocks set since.
package org.bukkit.craftbukkit.v1_9_R1;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_9_R1.WorldServer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_9_R1.block.CraftBlock;

public class CraftWorld implements World
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final String name;
	private final WorldServer handle = new WorldServer();
	// Keys are (x, y, z) for blocks and (chunkX, chunkZ) for chunks.
	private final Map<List<Integer>, Material> blocks = new HashMap<List<Integer>, Material>();
	private final Set<List<Integer>> chunks = new HashSet<List<Integer>>();
	
	public WorldServer getHandle() { return this.handle; }
	@Override public String getName() { return this.name; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public CraftWorld(String name)
	{
		this.name = name;
		for (int x = -8; x < 8; x++)
		{
			for (int z = -8; z < 8; z++)
			{
				this.chunks.add(Arrays.asList(x, z));
			}
		}
	}
	
	// -------------------------------------------- //
	// BLOCKS
	// -------------------------------------------- //
	
	@Override
	public boolean loadChunk(int x, int z, boolean generate)
	{
		List<Integer> chunk = Arrays.asList(x, z);
		if (generate) this.chunks.add(chunk);
		return this.chunks.contains(chunk);
	}
	
	/** The y just above the highest block that is not AIR: 64 on untouched ground. */
	@Override
	public int getHighestBlockYAt(int x, int z)
	{
		for (int y = 255; y >= 0; y--)
		{
			if (this.getType(x, y, z) != Material.AIR) return y + 1;
		}
		return 0;
	}
	
	@Override
	public Block getBlockAt(int x, int y, int z)
	{
		return new CraftBlock(this, x, y, z);
	}
	
	public Material getType(int x, int y, int z)
	{
		Material ret = this.blocks.get(Arrays.asList(x, y, z));
		if (ret != null) return ret;
		boolean generated = this.chunks.contains(Arrays.asList(x >> 4, z >> 4));
		return generated && y <= 63 ? Material.STONE : Material.AIR;
	}
	
	public void setType(int x, int y, int z, Material type)
	{
		this.blocks.put(Arrays.asList(x, y, z), type);
	}
	
	// -------------------------------------------- //
	// EFFECTS
	// -------------------------------------------- //
	
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		// The sound is only printed here, while CraftBukkit plays it for the players near the
		// location.
		System.out.println("[effect] sound " + sound + " at " + location);
	}
	
	@Override
	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra)
	{
		// The particles are only printed here, and the offsets and extra are ignored, while
		// CraftBukkit sends the particles to the world's players.
		System.out.println("[effect] particle " + particle + " x" + count + " at " + location);
	}
}
