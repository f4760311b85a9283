/*
 * Builds "wmic <data> get * /VALUE"; key stripping also removes the equals sign that follows a
 * key.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractWmic extends EnvAbstractCommand
{
	public EnvAbstractWmic(String command)
	{
		super(command);
		this.setPrefix("wmic ");
		this.setSuffix(" get * /VALUE");
	}
}
