/*
 * Provides an OS version source through EnvAbstractSysteminfo by reading the OS Version key; no
 * display name is set in this class.
 */
package com.massivecraft.massivelag.env;

public class EnvOsVersionSysteminfo extends EnvAbstractSysteminfo
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static final EnvOsVersionSysteminfo i = new EnvOsVersionSysteminfo();
	public static EnvOsVersionSysteminfo get() { return i; }
	public EnvOsVersionSysteminfo()
	{
		this.setKey("OS Version");
	}
}
