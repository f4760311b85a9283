/*
 * Extracts "Processor Speed" from the SPHardwareDataType output and formats it through
 * TypeLongHerz with entry default "M". If read or getVisual throws, the raw text is returned.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

public class EnvCpuSpeedSystemprofiler extends EnvAbstractSystemprofilerHardware
{
	private final static EnvCpuSpeedSystemprofiler instance = new EnvCpuSpeedSystemprofiler();
	public static EnvCpuSpeedSystemprofiler get() { return instance; }
	public EnvCpuSpeedSystemprofiler()
	{
		this.setKey("Processor Speed");
		this.setType(new TypeLongHerz().setEntryDefault("M"));
	}
}
