/*
 * Extracts NumberOfCores from "wmic cpu get * /VALUE"; get returns one shared instance.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuCoresWmic extends EnvAbstractWmic
{
	private final static EnvCpuCoresWmic instance = new EnvCpuCoresWmic();
	public static EnvCpuCoresWmic get() { return instance; }
	public EnvCpuCoresWmic()
	{
		super("cpu");
		this.setKey("NumberOfCores");
	}
}
