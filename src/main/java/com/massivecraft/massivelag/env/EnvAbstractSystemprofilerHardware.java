/*
 * Fixes the system_profiler argument to SPHardwareDataType, so the shown subclasses set only a
 * key.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractSystemprofilerHardware extends EnvAbstractSystemprofiler
{
	public EnvAbstractSystemprofilerHardware()
	{
		super("SPHardwareDataType");
	}
}
