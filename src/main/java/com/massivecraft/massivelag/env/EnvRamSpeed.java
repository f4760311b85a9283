/*
 * Builds the RAM Speed entry from two sources, passed to EnvComposite in this order: the wmic
 * memorychip source, then the system profiler memory source.
 */
package com.massivecraft.massivelag.env;

public class EnvRamSpeed extends EnvComposite
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSpeed i = new EnvRamSpeed();
	public static EnvRamSpeed get() { return i; }
	public EnvRamSpeed()
	{
		super
		(
			EnvRamSpeedWmic.get(),
			EnvRamSpeedSystemprofiler.get()
		);
		this.setName("RAM Speed");
	}
}
