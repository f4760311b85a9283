/*
 * Names the Java VM entry and gives EnvAbstractProperty the standard java.vm.name system property
 * key; get() returns the single instance created at class load.
 */
package com.massivecraft.massivelag.env;

public class EnvJavaVm extends EnvAbstractProperty
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvJavaVm i = new EnvJavaVm();
	public static EnvJavaVm get() { return i; }
	public EnvJavaVm()
	{
		super("java.vm.name");
		this.setName("Java VM");
	}
}
