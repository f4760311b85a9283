/*
 * Provides an OS name source through EnvAbstractSysteminfo by reading the OS Name key; no display
 * name is set in this class.
 */
package com.massivecraft.massivelag.env;

public class EnvOsNameSysteminfo extends EnvAbstractSysteminfo
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsNameSysteminfo i = new EnvOsNameSysteminfo();
	public static EnvOsNameSysteminfo get() { return i; }
	public EnvOsNameSysteminfo()
	{
		this.setKey("OS Name");
	}
}
