/*
 * Runs "sysctl -n hw.physicalcpu" and returns the first output line; get returns one shared
 * instance.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuCoresSysctln extends EnvAbstractSysctln
{
	private final static EnvCpuCoresSysctln instance = new EnvCpuCoresSysctln();
	public static EnvCpuCoresSysctln get() { return instance; }
	public EnvCpuCoresSysctln()
	{
		super("hw.physicalcpu");
	}
}
