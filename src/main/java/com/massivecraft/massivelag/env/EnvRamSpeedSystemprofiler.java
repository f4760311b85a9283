/*
 * Provides a RAM speed source through EnvAbstractSystemprofilerMemory by reading the Speed key,
 * typed with a new TypeLongHerz of its own rather than a shared instance.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

public class EnvRamSpeedSystemprofiler extends EnvAbstractSystemprofilerMemory
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSpeedSystemprofiler i = new EnvRamSpeedSystemprofiler();
	public static EnvRamSpeedSystemprofiler get() { return i; }
	public EnvRamSpeedSystemprofiler()
	{
		this.setKey("Speed");
		this.setType(new TypeLongHerz());
	}
}
