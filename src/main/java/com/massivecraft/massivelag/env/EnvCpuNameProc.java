/*
 * Extracts the first "model name" value from "cat /proc/cpuinfo"; get returns one shared instance.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuNameProc extends EnvAbstractProc
{
	private final static EnvCpuNameProc instance = new EnvCpuNameProc();
	public static EnvCpuNameProc get() { return instance; }
	public EnvCpuNameProc()
	{
		super("cpuinfo");
		this.setKey("model name");
	}
}
