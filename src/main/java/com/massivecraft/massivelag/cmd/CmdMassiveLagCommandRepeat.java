/*
 * Dispatches a command line as the sender a chosen number of times in a row. Before and after
 * messages frame the run. The count is declared and read before the command text.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.TypeStringCommand;
import com.massivecraft.massivecore.command.type.primitive.TypeInteger;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagCommandRepeat extends MassiveLagCommand
{
	private static CmdMassiveLagCommandRepeat i = new CmdMassiveLagCommandRepeat() { @Override public List<String> getAliases() { return MConf.get().aliasesCommandRepeat; }};
	public static CmdMassiveLagCommandRepeat get() { return i; }
	
	public CmdMassiveLagCommandRepeat()
	{
		// Aliases
		this.addAliases("repeat");
		
		// Parameters
		this.addParameter(TypeInteger.get(), "times");
		this.addParameter(TypeStringCommand.get(), "command", true);
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.COMMAND_REPEAT.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// Arguments are read in the order they were declared: times first, then command.
		int times = this.readArg();
		String command = this.readArg();
		
		// Counts of zero or below are rejected with an error message before anything runs. No
		// upper bound is checked; a count of 1000 dispatches the command 1000 times within this
		// one call.
		if ( times < 1 ) throw new MassiveException().addMsg("<b>Times must at least be 1.");
		
		msg("<i>Before running <c>/%s <h>%d <i>times.", command, times);
		
		// Every dispatch runs before the after message is sent, so that message marks the end of
		// the whole run.
		for (int i = 0; i < times; i++)
		{
			Mixin.dispatchCommand(this.sender, command);
		}
		
		msg("<i>After running <c>/%s <h>%d <i>times.", command, times);
	}
	
}
