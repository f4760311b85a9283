/*
 * Groups the timings subcommands under one "timings" node: list the timings, show one timing,
 * reset the data, and toggle whether timings are enabled. All of them sit behind the TIMINGS
 * permission, and the get() instance reads its aliases from MConf on every call.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagTimings extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagTimings i = new CmdMassiveLagTimings()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesTimings; }
	};
	public static CmdMassiveLagTimings get() { return i; }
	public CmdMassiveLagTimings()
	{
		// None
	}
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	public CmdMassiveLagTimingsList cmdMassiveLagTimingsList = new CmdMassiveLagTimingsList();
	public CmdMassiveLagTimingsShow cmdMassiveLagTimingsShow = new CmdMassiveLagTimingsShow();
	public CmdMassiveLagTimingsReset cmdMassiveLagTimingsReset = new CmdMassiveLagTimingsReset();
	public CmdMassiveLagTimingsEnabled cmdMassiveLagTimingsEnabled = new CmdMassiveLagTimingsEnabled();
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		// The four child fields are set before this block because initializers run in textual
		// order, so addChild never gets null; children are added in list, show, reset, enabled
		// order.
		addAliases("timings");
		
		addChild(this.cmdMassiveLagTimingsList);
		addChild(this.cmdMassiveLagTimingsShow);
		addChild(this.cmdMassiveLagTimingsReset);
		addChild(this.cmdMassiveLagTimingsEnabled);
		
		addRequirements(RequirementHasPerm.get(Perm.TIMINGS.node));
	}
	
}
