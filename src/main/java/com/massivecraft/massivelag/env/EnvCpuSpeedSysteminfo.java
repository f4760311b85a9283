/*
 * Takes the first systeminfo line that begins "[01]: " and keeps the text after its last "~":
 * "[01]: X ~2601 Mhz" gives "2601 Mhz". Lines without "~" are skipped.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

public class EnvCpuSpeedSysteminfo extends EnvAbstractSysteminfo
{
	private final static EnvCpuSpeedSysteminfo instance = new EnvCpuSpeedSysteminfo();
	public static EnvCpuSpeedSysteminfo get() { return instance; }
	public EnvCpuSpeedSysteminfo()
	{
		this.setKey("[01]: ");
		this.setRegex("^.*~(.+)$");
		this.setType(new TypeLongHerz().setEntryDefault("M"));
	}
}
