/*
 * Extracts NumberOfLogicalProcessors from "wmic cpu get * /VALUE"; get returns one shared
 * instance.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuThreadsWmic extends EnvAbstractWmic
{
	private final static EnvCpuThreadsWmic instance = new EnvCpuThreadsWmic();
	public static EnvCpuThreadsWmic get() { return instance; }
	public EnvCpuThreadsWmic()
	{
		super("cpu");
		this.setKey("NumberOfLogicalProcessors");
	}
}
