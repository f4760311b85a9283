/*
 * Switches the shared PerWorldPlugins access as this engine turns on or off. Activation installs
 * the first revision adapter that loads, and deactivation installs the allow-everything adapter.
 */
package com.massivecraft.massivelag.pwp;

import com.massivecraft.massivecore.Engine;

public class EnginePwp extends Engine
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static EnginePwp i = new EnginePwp();
	public static EnginePwp get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public void setActiveInner(boolean active)
	{
		if (active)
		{
			PwpAccess.pick();
		}
		else
		{
			PwpAccessNone.getInstance().set();
		}
	}
}
