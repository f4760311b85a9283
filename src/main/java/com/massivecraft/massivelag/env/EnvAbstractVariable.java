/*
 * Reads the environment variable named by the first data entry; an unset variable yields null, so
 * a composite moves on.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractVariable extends EnvAbstractData
{
	public EnvAbstractVariable(String... datas)
	{
		super(datas);
	}
	
	@Override
	public String getValueInner()
	{
		return System.getenv(this.getData());
	}
}
