/*
 * Reads the PROCESSOR_IDENTIFIER environment variable, which is null when unset.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuNameVariable extends EnvAbstractVariable
{
	private final static EnvCpuNameVariable instance = new EnvCpuNameVariable();
	public static EnvCpuNameVariable get() { return instance; }
	public EnvCpuNameVariable()
	{
		super("PROCESSOR_IDENTIFIER");
	}
}
