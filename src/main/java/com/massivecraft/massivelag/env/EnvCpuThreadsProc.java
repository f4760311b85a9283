/*
 * Extracts the first "siblings" value from "cat /proc/cpuinfo"; get returns one shared instance.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuThreadsProc extends EnvAbstractProc
{
	private final static EnvCpuThreadsProc instance = new EnvCpuThreadsProc();
	public static EnvCpuThreadsProc get() { return instance; }
	public EnvCpuThreadsProc()
	{
		super("cpuinfo");
		this.setKey("siblings");
	}
}
