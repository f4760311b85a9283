/*
 * Provides an OS name source from the standard os.name system property; unlike most entries here
 * it sets no display name of its own.
 */
package com.massivecraft.massivelag.env;

public class EnvOsNameProperty extends EnvAbstractProperty
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsNameProperty i = new EnvOsNameProperty();
	public static EnvOsNameProperty get() { return i; }
	public EnvOsNameProperty()
	{
		super("os.name");
	}
}
