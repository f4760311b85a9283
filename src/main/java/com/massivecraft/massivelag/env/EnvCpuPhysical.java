/*
 * Physical core count: the first non-null of wmic, system_profiler, sysctl and /proc/cpuinfo, in
 * that order.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuPhysical extends EnvComposite
{
	private final static EnvCpuPhysical instance = new EnvCpuPhysical();
	public static EnvCpuPhysical get() { return instance; }
	public EnvCpuPhysical()
	{
		super(
			EnvCpuCoresWmic.get(),
			EnvCpuCoresSystemprofiler.get(),
			EnvCpuCoresSysctln.get(),
			EnvCpuCoresProc.get()
		);
		this.setName("CPU Physical");
	}
}
