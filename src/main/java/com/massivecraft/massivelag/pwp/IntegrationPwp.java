/*
 * Declares an integration keyed to the plugin named PerWorldPlugins, whose engine is the EnginePwp
 * singleton. Turning that engine on and off is left to the Integration base class.
 */
package com.massivecraft.massivelag.pwp;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.Integration;

public class IntegrationPwp extends Integration
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static IntegrationPwp i = new IntegrationPwp();
	public static IntegrationPwp get() { return i; }
	private IntegrationPwp()
	{
		// The name must match the PerWorldPlugins plugin's registered name for the integration to
		// recognise it.
		this.setPluginName("PerWorldPlugins");
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public Engine getEngine()
	{
		return EnginePwp.get();
	}
}
