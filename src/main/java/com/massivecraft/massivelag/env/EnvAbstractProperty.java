/*
 * Reads the JVM system property named by the first data entry; a missing property yields null.
 */
package com.massivecraft.massivelag.env;

public class EnvAbstractProperty extends EnvAbstractData
{
	public EnvAbstractProperty(String... datas)
	{
		super(datas);
	}
	
	@Override
	public String getValueInner()
	{
		return System.getProperty(this.getData());
	}
}
