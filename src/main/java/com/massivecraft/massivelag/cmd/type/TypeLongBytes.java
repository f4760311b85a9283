/*
 * Byte-size argument type: a TypeLongUnit with unit "B" and 1024-based prefixes, so "1.5KB" reads
 * as 1536 and 1536 displays as "1.5KB".
 */
package com.massivecraft.massivelag.cmd.type;

public class TypeLongBytes extends TypeLongUnit
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	private static TypeLongBytes instance = new TypeLongBytes();
	
	public static TypeLongBytes getInstance()
	{
		return instance;
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public TypeLongBytes()
	{
		this.setUnit("B");
		
		this.buildEntries(1024);
	}
	
	// -------------------------------------------- //
	// CONVENIENCE
	// -------------------------------------------- //
	
	public static TypeLongUnit get()
	{
		// Returns the shared instance, unlike TypeLongUnit.get(), which builds a new unconfigured
		// one.
		return getInstance();
	}
	
}
