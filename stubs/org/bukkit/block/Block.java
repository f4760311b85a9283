// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block
{
	World getWorld();
	int getX();
	int getY();
	int getZ();
	Material getType();
	void setType(Material type);
	/** A new Location each call. */
	Location getLocation();
	/** Breaks the block as if mined: it becomes AIR. */
	boolean breakNaturally();
}
