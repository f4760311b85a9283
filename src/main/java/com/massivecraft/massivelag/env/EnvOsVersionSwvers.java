/*
 * Provides an OS version source through EnvAbstractSwvers by reading the ProductVersion key; no
 * command or name is set in this class.
 */
package com.massivecraft.massivelag.env;

public class EnvOsVersionSwvers extends EnvAbstractSwvers
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static final EnvOsVersionSwvers i = new EnvOsVersionSwvers();
	public static EnvOsVersionSwvers get() { return i; }
	public EnvOsVersionSwvers()
	{
		this.setKey("ProductVersion");
	}
}
