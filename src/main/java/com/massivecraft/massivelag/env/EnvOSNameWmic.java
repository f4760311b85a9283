/*
 * Provides the wmic-based OS name source by giving EnvAbstractWmic the os alias and Caption as the
 * key to read from its result.
 */
package com.massivecraft.massivelag.env;

public class EnvOSNameWmic extends EnvAbstractWmic
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOSNameWmic i = new EnvOSNameWmic();
	public static EnvOSNameWmic get() { return i; }
	public EnvOSNameWmic()
	{
		super("os");
		this.setKey("Caption");
	}
}
