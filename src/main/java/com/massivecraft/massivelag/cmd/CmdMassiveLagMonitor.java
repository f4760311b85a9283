/*
 * Shows or changes the sender's spike-monitor threshold in milliseconds, stored on their MPlayer.
 * With no argument it only explains the current value. With one, it refuses values below
 * EngineMonitor.MONITOR_MILLIS_MINIMUM except the off value, and changes nothing when the value is
 * unchanged. Otherwise it stores the value and explains it. explain derives the on/off wording and
 * the TPS note from the stored value.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeLong;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.engine.EngineMonitor;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagMonitor extends MassiveLagCommand
{
	private static CmdMassiveLagMonitor i = new CmdMassiveLagMonitor() { @Override public List<String> getAliases() { return MConf.get().aliasesMonitor; }};
	public static CmdMassiveLagMonitor get() { return i; }

	public CmdMassiveLagMonitor()
	{
		// Aliases
		this.addAliases("monitor");
		
		// Parameters
		this.addParameter(TypeLong.get(), "millis", "show");
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.MONITOR.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		
		// HANDLE ARG
		if ( ! this.argIsSet(0) )
		{
			// SHOW CURRENT SETTING
			this.explain("");
			return;
		}
		
		long before = msender.getMonitorMillis();
		long after;
		
		after = this.readArg();
		
		// SOME SAFETY!
		if (after < EngineMonitor.MONITOR_MILLIS_MINIMUM && after != EngineMonitor.MONITOR_MILLIS_ZERO_OFF)
		{
			msg("<b>Minimum spike millis must be at least %d. Use 0 to turn off.", EngineMonitor.MONITOR_MILLIS_MINIMUM);
			return;
		}

		// Nothing to change, just show the current setting.
		if ( after == before )
		{
			this.explain("already");
			return;
		}
		
		msender.setMonitorMillis(after);
		this.explain("now");
	}
	
	/**
	 * The word, if any, is placed before the number with a trailing space. "now" gives "Minimum
	 * spike millis is now 50.", while "" adds nothing.
	 */
	public void explain(String word)
	{
		if ( word == null ) word = "";
		if ( word.isEmpty() == false ) word += " ";
		
		long millis = msender.getMonitorMillis();
		
		msg("<i>Minimum spike millis is %s<h>%d<i>.", word, millis);
		
		// Any stored value of zero or less is reported as off.
		if ( millis <= 0 )
		{
			msg("<i>This means monitoring is <b>OFF<i>.");
			msg("<i>Spike info will never be shown.");
		}
		else
		{
			msg("<i>This means monitoring is <g>ON<i>.");
			msg("<i>Ticks taking <h>%dms<i> or more will be shown.", millis);
			// The stored millis and a rate of 20.0 are passed to
			// MassiveLag.getSpikeTpsReductionDesc, which builds the reduction text.
			msg("<i>One such spike reduces TPS by %s", MassiveLag.getSpikeTpsReductionDesc(millis, 20.0, "<i>"));
		}
	}
	
}
