/*
 * Blocks the thread running the command for a chosen number of milliseconds to produce a lag
 * spike, and reports before and after.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeLong;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagSpike extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagSpike i = new CmdMassiveLagSpike()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesSpike; }
	};
	public static CmdMassiveLagSpike get() { return i; }
	public CmdMassiveLagSpike()
	{
		// None
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("spike");
		
		addParameter(TypeLong.get(), "millis", "1000");
		
		addRequirements(RequirementHasPerm.get(Perm.SPIKE.node));
	}

	@Override
	public void perform() throws MassiveException
	{
		// The 1000 fallback matches the "1000" default declared for the parameter.
		long millis = this.readArg(1000L);
		
		// Accepts 1 to 10000 inclusive; 0, negatives and 10001 are refused before any sleep
		// happens.
		if (millis <= 0L || millis > 10000L)
		{
			msg("<b>Invalid millis.");
			return;
		}
		
		msg("<i>Locking server thread for <h>%s<i> millis...", millis);
		
		try
		{
			// Thread.sleep holds this thread for the whole duration, so other work waiting on it
			// is delayed until the sleep ends or is interrupted.
			Thread.sleep(millis);
			msg("<g>... lock completed :)");
		}
		catch (InterruptedException e)
		{
			msg("<b>... lock interrupted :(");
			e.printStackTrace();
		}
	}
}
