/*
 * Provides a RAM size source that gives EnvAbstractSysctln the hw.memsize key and types its value
 * with the shared TypeLongBytes instance; no key is set separately.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;

public class EnvRamSizeSysctln extends EnvAbstractSysctln
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSizeSysctln i = new EnvRamSizeSysctln();
	public static EnvRamSizeSysctln get() { return i; }
	public EnvRamSizeSysctln()
	{
		super("hw.memsize");
		this.setType(TypeLongBytes.get());
	}
}
