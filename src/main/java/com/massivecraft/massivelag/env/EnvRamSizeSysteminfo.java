package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;

public class EnvRamSizeSysteminfo extends EnvAbstractSysteminfo
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSizeSysteminfo i = new EnvRamSizeSysteminfo();
	public static EnvRamSizeSysteminfo get() { return i; }
	public EnvRamSizeSysteminfo()
	{
		this.setKey("Total Physical Memory");
		// Uses the same TypeLongBytes.get() type as the other RAM size sources, except the wmic
		// one.
		this.setType(TypeLongBytes.get());
	}
}
