/*
 * Parent of three stacktrace probes, which differ in where the message is built: directly in a
 * command, in a scheduled task, or through an event. It declares no perform of its own and
 * requires the dev stacktrace permission.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;

public class CmdMassiveLagDevStacktrace extends MassiveLagCommand
{
	// Child
	public CmdMassiveLagDevStacktraceCommand cmdMassiveLagDevStacktraceCommand = new CmdMassiveLagDevStacktraceCommand();
	public CmdMassiveLagDevStacktraceTask cmdMassiveLagDevStacktraceTask = new CmdMassiveLagDevStacktraceTask();
	public CmdMassiveLagDevStacktraceEvent cmdMassiveLagDevStacktraceEvent = new CmdMassiveLagDevStacktraceEvent();
	
	public CmdMassiveLagDevStacktrace()
	{
		// Aliases
		this.addAliases("stacktrace");
		
		// Child Commands
		this.addChild(this.cmdMassiveLagDevStacktraceCommand);
		this.addChild(this.cmdMassiveLagDevStacktraceTask);
		this.addChild(this.cmdMassiveLagDevStacktraceEvent);
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.DEV_STACKTRACE.node));
	}
	
}
