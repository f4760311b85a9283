/*
 * Runs "sysctl -n " followed by the data, taken as a variable name.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractSysctln extends EnvAbstractCommand
{
	public EnvAbstractSysctln(String command)
	{
		super(command);
		this.setPrefix("sysctl -n ");
	}
}
