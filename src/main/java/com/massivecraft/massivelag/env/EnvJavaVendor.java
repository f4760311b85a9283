/*
 * Names the Java Vendor entry and gives EnvAbstractProperty the standard java.vendor system
 * property key; get() returns the single instance created at class load.
 */
package com.massivecraft.massivelag.env;

public class EnvJavaVendor extends EnvAbstractProperty
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvJavaVendor i = new EnvJavaVendor();
	public static EnvJavaVendor get() { return i; }
	public EnvJavaVendor()
	{
		super("java.vendor");
		this.setName("Java Vendor");
	}
}
