/*
 * Builds the RAM Size entry from six sources, passed to EnvComposite in this order: wmic,
 * systeminfo, system profiler, sysctl, hwinfo and finally the proc meminfo source.
 */
package com.massivecraft.massivelag.env;

public class EnvRamSize extends EnvComposite
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSize i = new EnvRamSize();
	public static EnvRamSize get() { return i; }
	public EnvRamSize()
	{
		super
		(
			EnvRamSizeWmic.get(),
			EnvRamSizeSysteminfo.get(),
			EnvRamSizeSystemprofiler.get(),
			EnvRamSizeSysctln.get(),
			EnvRamSizeHwinfo.get(),
			EnvRamSizeProc.get()
		);
		this.setName("RAM Size");
	}
}
