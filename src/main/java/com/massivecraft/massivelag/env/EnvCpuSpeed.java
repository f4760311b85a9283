/*
 * CPU speed: the first non-null of wmic, systeminfo, system_profiler, sysctl, hwinfo and
 * /proc/cpuinfo, in that order; each child formats its own value first.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuSpeed extends EnvComposite
{
	private final static EnvCpuSpeed instance = new EnvCpuSpeed();
	public static EnvCpuSpeed get() { return instance; }
	public EnvCpuSpeed()
	{
		super(
			EnvCpuSpeedWmic.get(),
			EnvCpuSpeedSysteminfo.get(),
			EnvCpuSpeedSystemprofiler.get(),
			EnvCpuSpeedSysctln.get(),
			EnvCpuSpeedHwinfo.get(),
			EnvCpuSpeedProc.get()
		);
		this.setName("CPU Speed");
	}
}
