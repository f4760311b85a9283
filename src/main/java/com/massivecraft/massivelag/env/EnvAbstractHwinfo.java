/*
 * Runs hwinfo with the data as its argument, e.g. "hwinfo --cpu".
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractHwinfo extends EnvAbstractCommand
{
	public EnvAbstractHwinfo(String command)
	{
		super(command);
		this.setPrefix("hwinfo ");
	}
}
