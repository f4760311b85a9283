/*
 * Reads a /proc file by running cat on it, e.g. "cat /proc/cpuinfo".
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractProc extends EnvAbstractCommand
{
	public EnvAbstractProc(String command)
	{
		super(command);
		this.setPrefix("cat /proc/");
	}
}
