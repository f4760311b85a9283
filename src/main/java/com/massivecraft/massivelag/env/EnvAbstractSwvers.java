/*
 * Runs the bare sw_vers command, with no prefix or suffix set.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractSwvers extends EnvAbstractCommand
{
	public EnvAbstractSwvers()
	{
		super("sw_vers");
	}
}
