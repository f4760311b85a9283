/*
 * Provides an OS name source through EnvAbstractSwvers by reading the ProductName key; no command
 * or name is set in this class.
 */
package com.massivecraft.massivelag.env;

public class EnvOsNameSwvers extends EnvAbstractSwvers
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsNameSwvers i = new EnvOsNameSwvers();
	public static EnvOsNameSwvers get() { return i; }
	public EnvOsNameSwvers()
	{
		this.setKey("ProductName");
	}
}
