/*
 * Reports the total size in bytes of the disc partition that holds the working directory, with the
 * value typed as a byte count; get() returns the one instance built when the class loads.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;

import java.io.File;

public class EnvDiscSize extends Env
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static final EnvDiscSize i = new EnvDiscSize();
	public static EnvDiscSize get() { return i; }
	public EnvDiscSize()
	{
		this.setName("Disc Size");
		this.setType(TypeLongBytes.get());
	}

	// -------------------------------------------- //
	// LIFE CYCLE
	// -------------------------------------------- //

	@Override public String getValueInner()
	{
		// getTotalSpace on "." measures the partition of the current directory and returns 0 when
		// no partition can be resolved.
		long ret = new File(".").getTotalSpace();
		
		// Return
		return String.valueOf(ret);
	}
}
