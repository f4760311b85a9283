/*
 * Provides a RAM size source that gives EnvAbstractProc the meminfo name and reads the MemTotal
 * key, typed with the shared TypeLongBytes instance.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;

public class EnvRamSizeProc extends EnvAbstractProc
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSizeProc i = new EnvRamSizeProc();
	public static EnvRamSizeProc get() { return i; }
	public EnvRamSizeProc()
	{
		super("meminfo");
		this.setKey("MemTotal");
		this.setType(TypeLongBytes.get());
	}
}
