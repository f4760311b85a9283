/*
 * Defines host facts as lazily computed strings and keeps a fixed registry of fifteen of them. A
 * subclass supplies getValueInner. getValue runs it once, caches the raw text, and on each call
 * may reformat that text through an attached Type. initAll forces every registered fact to
 * compute, and main prints each one. The static helpers read JVM system properties and Runtime
 * figures directly.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.command.type.Type;

import java.util.List;

public abstract class Env
{
	// -------------------------------------------- //
	// INSTANCES
	// -------------------------------------------- //
	
	public static Env OS_NAME = EnvOsName.get();
	public static Env OS_VERSION = EnvOsVersion.get();
	public static Env OS_ARCH = EnvOsArch.get();
	
	public static Env JAVA_VM = EnvJavaVm.get();
	public static Env JAVA_VERSION = EnvJavaVersion.get();
	public static Env JAVA_VENDOR = EnvJavaVendor.get();
	
	public static Env RUNTIME_PROCESSORS = EnvRuntimeProcessors.get();
	public static Env RUNTIME_MEMORY = EnvRuntimeMemory.get();
	
	public static Env CPU_NAME = EnvCpuName.get();
	public static Env CPU_SPEED = EnvCpuSpeed.get();
	public static Env CPU_PHYSICAL = EnvCpuPhysical.get();
	public static Env CPU_LOGICAL = EnvCpuLogical.get();
	
	public static Env RAM_SIZE = EnvRamSize.get();
	public static Env RAM_SPEED = EnvRamSpeed.get();
	
	public static Env DISC_SIZE = EnvDiscSize.get();
	
	// -------------------------------------------- //
	// LIST / ALL
	// -------------------------------------------- //
	
	public static List<Env> getAll() { return Env.all; }
	/**
	 * This is declared after the instance fields so that they are already assigned when the list
	 * is built; above them, it would be filled with nulls. The order here is the order initAll and
	 * main use.
	 */
	protected static List<Env> all = new MassiveList<Env>(
			Env.OS_NAME,
			Env.OS_VERSION,
			Env.OS_ARCH,
			Env.JAVA_VM,
			Env.JAVA_VERSION,
			Env.JAVA_VENDOR,
			Env.RUNTIME_PROCESSORS,
			Env.RUNTIME_MEMORY,
			Env.CPU_NAME,
			Env.CPU_SPEED,
			Env.CPU_PHYSICAL,
			Env.CPU_LOGICAL,
			Env.RAM_SIZE,
			Env.RAM_SPEED,
			Env.DISC_SIZE
	);
	
	public static void initAll()
	{
		for (Env env : Env.getAll())
		{
			// This is called only to compute and cache the raw value; the formatted result is
			// discarded.
			env.getValue();
		}
	}
	
	// -------------------------------------------- //
	// FIELD: name
	// -------------------------------------------- //
	
	protected String name = null;
	public String getName()             { return this.name; }
	public void    setName(String name) { this.name = name; }
	
	// -------------------------------------------- //
	// FIELD: type
	// -------------------------------------------- //
	
	protected Type<Object> type = null;
	public Type<Object> getType() { return this.type; }
	@SuppressWarnings("unchecked")
	public Env setType(Type<?> type) { this.type = (Type<Object>) type; return this; }
	
	// -------------------------------------------- //
	// FIELD: value
	// -------------------------------------------- //
	
	protected boolean valueCalculated = false;
	/**
	 * This holds the raw getValueInner result and is cached even when null, because the flag, not
	 * a null check, decides whether to compute.
	 */
	protected String value = null;
	@SuppressWarnings("unchecked")
	public String getValue()
	{
		if ( ! this.valueCalculated)
		{
			// The flag is set before computing. A null result is therefore never retried, and if
			// getValueInner throws, later calls return null without running it again.
			this.valueCalculated = true;
			this.value = this.getValueInner();
		}
		String ret = this.value;
		
		// Formatting runs on every call: read parses the raw text and getVisual renders it.
		Type<Object> type = this.getType();
		if (ret != null && type != null)
		{
			// Any exception from read or getVisual leaves ret as the raw cached text, so text the
			// type cannot parse is still returned unformatted.
			try
			{
				Object object = type.read(ret);
				ret = type.getVisual(object);
			}
			catch (Exception e)
			{
				
			}
		}
		
		return ret;
	}
	public abstract String getValueInner();
	
	// -------------------------------------------- //
	// STRING
	// -------------------------------------------- //
	
	@Override
	public String toString()
	{
		// This calls getValue, so printing a fact triggers its computation, e.g. "EnvCpuNameProc:
		// " followed by the value or null.
		return this.getClass().getSimpleName() + ": " + this.getValue();
	}
	
	// -------------------------------------------- //
	// UTILITY
	// -------------------------------------------- //
	
	public static String getSystemOsName()
	{
		return System.getProperty("os.name");
	}
	
	public static String getSystemOsVersion()
	{
		return System.getProperty("os.version");
	}
	
	public static String getSystemOsArch()
	{
		return System.getProperty("os.arch");
	}
	
	public static String getSystemJavaVersion()
	{
		return System.getProperty("java.version");
	}
	
	public static String getSystemJavaVendor()
	{
		return System.getProperty("java.vendor");
	}
	
	public static int getRuntimeAvailableProcessors()
	{
		return Runtime.getRuntime().availableProcessors();
	}
	
	public static long getRuntimeMemoryTotal()
	{
		return Runtime.getRuntime().totalMemory();
	}
	
	public static long getRuntimeMemoryUsed()
	{
		// This is heap in use, in bytes: e.g. 512 MiB total with 200 MiB free gives 312 MiB.
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}
	
	// -------------------------------------------- //
	// MAIN
	// -------------------------------------------- //
	
	public static void main(String[] args)
	{
		// This computes everything first, so the print loop reuses cached raw values.
		Env.initAll();
		for (Env env : Env.getAll())
		{
			System.out.println(env.toString());
		}
	}
	
}
