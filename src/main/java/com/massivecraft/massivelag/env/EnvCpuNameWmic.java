/*
 * Takes the first "wmic cpu" line that starts with "Name", ignoring case.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuNameWmic extends EnvAbstractWmic
{
	private final static EnvCpuNameWmic instance = new EnvCpuNameWmic();
	public static EnvCpuNameWmic get() { return instance; }
	public EnvCpuNameWmic()
	{
		super("cpu");
		this.setKey("Name");
	}
}
