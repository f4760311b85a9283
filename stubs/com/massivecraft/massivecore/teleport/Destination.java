// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.teleport;

import com.massivecraft.massivecore.mixin.TeleporterException;

import org.bukkit.Location;

/**
 * Where Mixin.teleport sends a player, and how it is described to them.
 */
public interface Destination
{
	Location getLocation() throws TeleporterException;
	String getDesc();
}
