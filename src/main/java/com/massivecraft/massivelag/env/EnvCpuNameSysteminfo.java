/*
 * Returns the whole rest of the first systeminfo line that begins "[01]: ", since no regex trims
 * it further.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuNameSysteminfo extends EnvAbstractSysteminfo
{
	private final static EnvCpuNameSysteminfo instance = new EnvCpuNameSysteminfo();
	public static EnvCpuNameSysteminfo get() { return instance; }
	public EnvCpuNameSysteminfo()
	{
		this.setKey("[01]: ");
	}
}
