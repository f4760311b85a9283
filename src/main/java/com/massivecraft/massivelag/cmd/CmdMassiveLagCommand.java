/*
 * Groups the measure and repeat subcommands under the alias "command". Each of them adds its own
 * permission on top of the command permission checked here. get() returns a shared instance with
 * configured aliases.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagCommand extends MassiveLagCommand
{
	/**
	 * Only this shared instance reads aliasesCommand from MConf. Instances built with new, like
	 * the child field in the root command, do not override getAliases.
	 */
	private static CmdMassiveLagCommand i = new CmdMassiveLagCommand() { @Override public List<String> getAliases() { return MConf.get().aliasesCommand; }};
	public static CmdMassiveLagCommand get() { return i; }
	
	// Child
	public CmdMassiveLagCommandMeasure cmdMassiveLagCommandMeasure = new CmdMassiveLagCommandMeasure();
	public CmdMassiveLagCommandRepeat cmdMassiveLagCommandRepeat = new CmdMassiveLagCommandRepeat();
	
	public CmdMassiveLagCommand()
	{
		// Aliases
		this.addAliases("command");
		
		// Child Commands
		this.addChild(this.cmdMassiveLagCommandMeasure);
		this.addChild(this.cmdMassiveLagCommandRepeat);
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.COMMAND.node));
	}
	
}
