// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender
{
	UUID getUniqueId();
	String getDisplayName();
	World getWorld();
	/** A new Location each call. */
	Location getLocation();
	boolean teleport(Location location);
}
