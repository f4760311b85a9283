/*
 * Extracts "cpu MHz" from the first matching /proc/cpuinfo line and formats it through
 * TypeLongHerz with entry default "M"; raw text is kept on failure.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

public class EnvCpuSpeedProc extends EnvAbstractProc
{
	private final static EnvCpuSpeedProc instance = new EnvCpuSpeedProc();
	public static EnvCpuSpeedProc get() { return instance; }
	public EnvCpuSpeedProc()
	{
		super("cpuinfo");
		this.setKey("cpu MHz");
		this.setType(new TypeLongHerz().setEntryDefault("M"));
	}
}
