/*
 * Runs "sysctl -n machdep.cpu.brand_string" and returns the first output line.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuNameSysctln extends EnvAbstractSysctln
{
	private final static EnvCpuNameSysctln instance = new EnvCpuNameSysctln();
	public static EnvCpuNameSysctln get() { return instance; }
	public EnvCpuNameSysctln()
	{
		super("machdep.cpu.brand_string");
	}
}
