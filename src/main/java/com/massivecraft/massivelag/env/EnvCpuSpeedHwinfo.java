/*
 * Extracts "clock" from "hwinfo --cpu" and formats it through TypeLongHerz with entry default "M";
 * if parsing fails, the raw text is kept.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

public class EnvCpuSpeedHwinfo extends EnvAbstractHwinfo
{
	private final static EnvCpuSpeedHwinfo instance = new EnvCpuSpeedHwinfo();
	public static EnvCpuSpeedHwinfo get() { return instance; }
	public EnvCpuSpeedHwinfo()
	{
		super("--cpu");
		this.setKey("clock");
		this.setType(new TypeLongHerz().setEntryDefault("M"));
	}
}
