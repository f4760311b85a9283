/*
 * Names the Java Version entry and gives EnvAbstractProperty the standard java.version system
 * property key; get() returns the single instance created at class load.
 */
package com.massivecraft.massivelag.env;

public class EnvJavaVersion extends EnvAbstractProperty
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvJavaVersion i = new EnvJavaVersion();
	public static EnvJavaVersion get() { return i; }
	public EnvJavaVersion()
	{
		super("java.version");
		this.setName("Java Version");
	}
}
