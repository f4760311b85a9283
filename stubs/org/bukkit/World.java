// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit;

import org.bukkit.block.Block;

public interface World
{
	String getName();
	/** With generate false, a chunk that was never generated is not created and false is returned. */
	boolean loadChunk(int x, int z, boolean generate);
	int getHighestBlockYAt(int x, int z);
	Block getBlockAt(int x, int y, int z);
	void playSound(Location location, Sound sound, float volume, float pitch);
	void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double extra);
}
