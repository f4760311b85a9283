/*
 * Reports the heap limit of the running JVM as a byte count, or the text No Limit when there is
 * none.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;

public class EnvRuntimeMemory extends Env
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static final EnvRuntimeMemory i = new EnvRuntimeMemory();
	public static EnvRuntimeMemory get() { return i; }
	public EnvRuntimeMemory()
	{
		this.setName("Runtime Memory");
		this.setType(TypeLongBytes.get());
	}

	// -------------------------------------------- //
	// LIFE CYCLE
	// -------------------------------------------- //

	@Override public String getValueInner()
	{
		long maxMemory = Runtime.getRuntime().maxMemory();
		// maxMemory returns Long.MAX_VALUE when the JVM has no upper limit, so that case returns
		// readable text instead of a huge number.
		if (maxMemory == Long.MAX_VALUE) return "No Limit";
		return String.valueOf(maxMemory);
	}
}
