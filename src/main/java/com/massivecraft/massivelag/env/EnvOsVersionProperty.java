/*
 * Provides an OS version source from the standard os.version system property; unlike most entries
 * here it sets no display name of its own.
 */
package com.massivecraft.massivelag.env;

public class EnvOsVersionProperty extends EnvAbstractProperty
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsVersionProperty i = new EnvOsVersionProperty();
	public static EnvOsVersionProperty get() { return i; }
	public EnvOsVersionProperty()
	{
		super("os.version");
	}
}
