/*
 * Provides a RAM size source through EnvAbstractSystemprofilerHardware by reading the Memory key;
 * no type is set here, unlike the other RAM size sources.
 */
package com.massivecraft.massivelag.env;

public class EnvRamSizeSystemprofiler extends EnvAbstractSystemprofilerHardware
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSizeSystemprofiler i = new EnvRamSizeSystemprofiler();
	public static EnvRamSizeSystemprofiler get() { return i; }
	public EnvRamSizeSystemprofiler()
	{
		this.setKey("Memory");
	}
}
