/*
 * Builds the OS Version entry from four sources, passed to EnvComposite in this order: wmic,
 * systeminfo, sw_vers and finally the os.version system property.
 */
package com.massivecraft.massivelag.env;

public class EnvOsVersion extends EnvComposite
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvOsVersion i = new EnvOsVersion();
	public static EnvOsVersion get() { return i; }
	public EnvOsVersion()
	{
		super
		(
			EnvOSVersionWmic.get(),
			EnvOsVersionSysteminfo.get(),
			EnvOsVersionSwvers.get(),
			EnvOsVersionProperty.get()
		);
		this.setName("OS Version");
	}
}
