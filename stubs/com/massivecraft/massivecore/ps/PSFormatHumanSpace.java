// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.ps;

import com.massivecraft.massivecore.mixin.Mixin;

/**
 * Formats a PS as "world x y z", e.g. "world 8 64 8".
 */
public class PSFormatHumanSpace
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	private static PSFormatHumanSpace i = new PSFormatHumanSpace();
	public static PSFormatHumanSpace get() { return i; }
	
	// -------------------------------------------- //
	// FORMAT
	// -------------------------------------------- //
	
	public String format(PS ps)
	{
		return Mixin.getWorldAliasOrId(ps.getWorld()) + " " + ps.getBlockX() + " " + ps.getBlockY() + " " + ps.getBlockZ();
	}
}
