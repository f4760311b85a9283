/*
 * Builds the OS Name entry from five sources, passed to EnvComposite in this order: wmic,
 * systeminfo, lsb_release, sw_vers and finally the os.name system property.
 */
package com.massivecraft.massivelag.env;

public class EnvOsName extends EnvComposite
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsName i = new EnvOsName();
	public static EnvOsName get() { return i; }
	public EnvOsName()
	{
		super
		(
			EnvOSNameWmic.get(),
			EnvOsNameSysteminfo.get(),
			EnvOsNameLsb.get(),
			EnvOsNameSwvers.get(),
			EnvOsNameProperty.get()
		);
		this.setName("OS Name");
	}
}
