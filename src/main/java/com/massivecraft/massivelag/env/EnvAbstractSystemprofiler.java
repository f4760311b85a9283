/*
 * Runs system_profiler with the data as the data type argument.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractSystemprofiler extends EnvAbstractCommand
{
	public EnvAbstractSystemprofiler(String command)
	{
		super(command);
		this.setPrefix("system_profiler ");
	}
}
