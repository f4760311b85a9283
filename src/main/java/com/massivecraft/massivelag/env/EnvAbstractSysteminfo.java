/*
 * Runs the bare systeminfo command, with no prefix or suffix set.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractSysteminfo extends EnvAbstractCommand
{
	public EnvAbstractSysteminfo()
	{
		super("systeminfo");
	}
}
