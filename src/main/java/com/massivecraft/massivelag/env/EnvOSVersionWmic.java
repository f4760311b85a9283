/*
 * Provides the wmic-based OS version source by giving EnvAbstractWmic the os alias and Version as
 * the key to read from its result.
 */
package com.massivecraft.massivelag.env;

public class EnvOSVersionWmic extends EnvAbstractWmic
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static final EnvOSVersionWmic i = new EnvOSVersionWmic();
	public static EnvOSVersionWmic get() { return i; }
	public EnvOSVersionWmic()
	{
		super("os");
		this.setKey("Version");
	}
}
