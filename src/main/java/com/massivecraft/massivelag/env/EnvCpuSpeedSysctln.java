/*
 * Runs "sysctl -n hw.cpufrequency" and formats the result through TypeLongHerz with no entry
 * default set.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

public class EnvCpuSpeedSysctln extends EnvAbstractSysctln
{
	private final static EnvCpuSpeedSysctln instance = new EnvCpuSpeedSysctln();
	public static EnvCpuSpeedSysctln get() { return instance; }
	public EnvCpuSpeedSysctln()
	{
		super("hw.cpufrequency");
		this.setType(new TypeLongHerz());
	}
}
