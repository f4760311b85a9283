/*
 * Names the OS Arch entry and gives EnvAbstractProperty the standard os.arch system property key;
 * get() returns the single instance created at class load.
 */
package com.massivecraft.massivelag.env;

public class EnvOsArch extends EnvAbstractProperty
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsArch i = new EnvOsArch();
	public static EnvOsArch get() { return i; }
	public EnvOsArch()
	{
		super("os.arch");
		this.setName("OS Arch");
	}
}
