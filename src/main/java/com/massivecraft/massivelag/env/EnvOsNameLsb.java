/*
 * Provides an OS name source that runs the command lsb_release -a through EnvAbstractCommand and
 * reads the entry under the Description key.
 */
package com.massivecraft.massivelag.env;

public class EnvOsNameLsb extends EnvAbstractCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsNameLsb i = new EnvOsNameLsb();
	public static EnvOsNameLsb get() { return i; }
	public EnvOsNameLsb()
	{
		super("lsb_release -a");
		this.setKey("Description");
	}
}
