/*
 * Reads the first "cpu cores" value from "cat /proc/cpuinfo"; get returns one shared instance.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuCoresProc extends EnvAbstractProc
{
	private final static EnvCpuCoresProc instance = new EnvCpuCoresProc();
	public static EnvCpuCoresProc get() { return instance; }
	public EnvCpuCoresProc()
	{
		super("cpuinfo");
		this.setKey("cpu cores");
	}
}
