/*
 * Reads the NUMBER_OF_PROCESSORS environment variable, which is null when unset, so the composite
 * moves on.
 */
package com.massivecraft.massivelag.env;

public class EnvCpuThreadsVariable extends EnvAbstractVariable
{
	private final static EnvCpuThreadsVariable instance = new EnvCpuThreadsVariable();
	public static EnvCpuThreadsVariable get() { return instance; }
	public EnvCpuThreadsVariable()
	{
		super("NUMBER_OF_PROCESSORS");
	}
}
