package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;

public class EnvRamSizeWmic extends EnvAbstractWmic
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSizeWmic i = new EnvRamSizeWmic();
	public static EnvRamSizeWmic get() { return i; }
	public EnvRamSizeWmic()
	{
		super("computersystem");
		this.setKey("TotalPhysicalMemory");
		// Uses a new TypeLongBytes rather than get(); TotalPhysicalMemory is reported as a plain
		// byte count.
		this.setType(new TypeLongBytes());
	}
}
