/*
 * Clears all collected timing data through Timing.resetAll and confirms this to the sender.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.Timing;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagTimingsReset extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagTimingsReset i = new CmdMassiveLagTimingsReset()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesTimingsReset; }
	};
	public static CmdMassiveLagTimingsReset get() { return i; }
	public CmdMassiveLagTimingsReset()
	{
		// None
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("reset");
		
		addRequirements(RequirementHasPerm.get(Perm.TIMINGS_RESET.node));
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //


	@Override
	public void perform()
	{
		// No count is read first, so the message cannot say how much was removed; resetAll runs
		// before the message, so the confirmation is sent only once it returns.
		Timing.resetAll();
		
		msg("<g>The timings data was reset/cleared!");
	}

}
