/*
 * Takes the first "hwinfo --cpu" line that starts with "model", ignoring case, and strips that
 * key.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuNameHwinfo extends EnvAbstractHwinfo
{
	private final static EnvCpuNameHwinfo instance = new EnvCpuNameHwinfo();
	public static EnvCpuNameHwinfo get() { return instance; }
	public EnvCpuNameHwinfo()
	{
		super("--cpu");
		this.setKey("model");
	}
}
