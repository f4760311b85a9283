/*
 * Builds the command as dmidecode with the data appended directly after it.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractDmidecode extends EnvAbstractCommand
{
	public EnvAbstractDmidecode(String command)
	{
		super(command);
		this.setPrefix("dmidecode");
	}
}
