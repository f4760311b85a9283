/*
 * Logical processor count: the first non-null of wmic, sysctl, /proc/cpuinfo and
 * NUMBER_OF_PROCESSORS, in that order.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuLogical extends EnvComposite
{
	private final static EnvCpuLogical instance = new EnvCpuLogical();
	public static EnvCpuLogical get() { return instance; }
	public EnvCpuLogical()
	{
		super(
			EnvCpuThreadsWmic.get(),
			EnvCpuThreadsSysctln.get(),
			EnvCpuThreadsProc.get(),
			EnvCpuThreadsVariable.get()
		);
		this.setName("CPU Logical");
	}
}
