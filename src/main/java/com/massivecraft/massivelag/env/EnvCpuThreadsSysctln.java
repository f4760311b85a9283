/*
 * Runs "sysctl -n hw.logicalcpu" and returns the first line of its output.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuThreadsSysctln extends EnvAbstractSysctln
{
	private final static EnvCpuThreadsSysctln instance = new EnvCpuThreadsSysctln();
	public static EnvCpuThreadsSysctln get() { return instance; }
	public EnvCpuThreadsSysctln()
	{
		super("hw.logicalcpu");
	}
}
