/*
 * Reports how many processors are available to the runtime as a plain decimal string; unlike the
 * size entries, it sets no type.
 */
package com.massivecraft.massivelag.env;

public class EnvRuntimeProcessors extends Env
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static final EnvRuntimeProcessors i = new EnvRuntimeProcessors();
	public static EnvRuntimeProcessors get() { return i; }
	public EnvRuntimeProcessors()
	{
		this.setName("Runtime Processors");
	}

	// -------------------------------------------- //
	// LIFE CYCLE
	// -------------------------------------------- //

	@Override public String getValueInner()
	{
		// The count comes from getRuntimeAvailableProcessors, inherited from Env, and is turned
		// into text here.
		return String.valueOf(this.getRuntimeAvailableProcessors());
	}
}
