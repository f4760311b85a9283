/*
 * Takes the value after "Total Number Of Cores" in the SPHardwareDataType output; because each
 * line is trimmed first, indentation does not block the match.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuCoresSystemprofiler extends EnvAbstractSystemprofilerHardware
{
	private final static EnvCpuCoresSystemprofiler instance = new EnvCpuCoresSystemprofiler();
	public static EnvCpuCoresSystemprofiler get() { return instance; }
	public EnvCpuCoresSystemprofiler()
	{
		this.setKey("Total Number Of Cores");
	}
}
