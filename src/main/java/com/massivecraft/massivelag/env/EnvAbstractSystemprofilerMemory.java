/*
 * Fixes the system_profiler argument to SPMemoryDataType, with no key set.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractSystemprofilerMemory extends EnvAbstractSystemprofiler
{
	public EnvAbstractSystemprofilerMemory()
	{
		super("SPMemoryDataType");
	}
}
