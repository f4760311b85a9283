/*
 * Replies with the message from createStacktraceMessage labelled "Command", built while the
 * command itself is running.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;

public class CmdMassiveLagDevStacktraceCommand extends MassiveLagCommand
{
	public CmdMassiveLagDevStacktraceCommand()
	{
		// Aliases
		this.addAliases("command");
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.DEV_STACKTRACE_COMMAND.node));
	}
	
	@Override
	public void perform()
	{
		// The message is built synchronously inside perform, so whatever it records comes from the
		// command's own call path.
		message(createStacktraceMessage("Command"));
	}
	
}
