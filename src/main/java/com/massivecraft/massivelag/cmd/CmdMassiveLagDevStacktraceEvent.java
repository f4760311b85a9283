/*
 * Creates an EventMassiveLagStacktrace carrying the sender and runs it. The event context, rather
 * than this command, then produces the stacktrace output.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.event.EventMassiveLagStacktrace;

public class CmdMassiveLagDevStacktraceEvent extends MassiveLagCommand
{
	public CmdMassiveLagDevStacktraceEvent()
	{
		// Aliases
		this.addAliases("event");
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.DEV_STACKTRACE_EVENT.node));
	}
	
	@Override
	public void perform()
	{
		// The sender is passed in so that whatever handles the event has someone to reply to.
		EventMassiveLagStacktrace eventLag = new EventMassiveLagStacktrace(sender);
		eventLag.run();
	}
	
}
