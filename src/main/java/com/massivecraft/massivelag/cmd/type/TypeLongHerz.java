/*
 * Frequency argument type: a TypeLongUnit with unit "Hz" and 1000-based prefixes, so "2.5 KHz"
 * reads as 2500 and 2500 displays as "2.5KHz".
 */
package com.massivecraft.massivelag.cmd.type;

public class TypeLongHerz extends TypeLongUnit
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	private static TypeLongHerz instance = new TypeLongHerz();
	
	public static TypeLongHerz getInstance()
	{
		return instance;
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public TypeLongHerz()
	{
		this.setUnit("Hz");
		
		this.buildEntries(1000);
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
