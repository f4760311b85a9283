/*
 * Extracts CurrentClockSpeed from "wmic cpu get * /VALUE" and formats it through TypeLongHerz with
 * entry default "M", keeping raw text on failure.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

public class EnvCpuSpeedWmic extends EnvAbstractWmic
{
	private final static EnvCpuSpeedWmic instance = new EnvCpuSpeedWmic();
	public static EnvCpuSpeedWmic get() { return instance; }
	public EnvCpuSpeedWmic()
	{
		super("cpu");
		this.setKey("CurrentClockSpeed");
		this.setType(new TypeLongHerz().setEntryDefault("M"));
	}
}
