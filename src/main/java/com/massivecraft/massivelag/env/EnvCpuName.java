/*
 * CPU name: the first non-null of wmic, /proc/cpuinfo, hwinfo, sysctl, systeminfo and
 * PROCESSOR_IDENTIFIER, in that order.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuName extends EnvComposite
{
	private final static EnvCpuName instance = new EnvCpuName();
	public static EnvCpuName get() { return instance; }
	public EnvCpuName()
	{
		super(
			EnvCpuNameWmic.get(),
			EnvCpuNameProc.get(),
			EnvCpuNameHwinfo.get(),
			EnvCpuNameSysctln.get(),
			EnvCpuNameSysteminfo.get(),
			EnvCpuNameVariable.get()
		);
		this.setName("CPU Name");
	}
}
