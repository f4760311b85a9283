/*
 * Developer branch of the command tree that holds the stacktrace tools. It requires the dev
 * permission and is marked with SECRET visibility.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.Visibility;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;

public class CmdMassiveLagDev extends MassiveLagCommand
{
	// Child
	public CmdMassiveLagDevStacktrace cmdMassiveLagDevStacktrace = new CmdMassiveLagDevStacktrace();
	
	/**
	 * Unlike most commands here, there is no shared instance or get(), so the only alias is the
	 * fixed "dev".
	 */
	public CmdMassiveLagDev()
	{
		// Aliases
		this.addAliases("dev");
		
		// Child Commands
		this.addChild(this.cmdMassiveLagDevStacktrace);
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.DEV.node));
		this.setVisibility(Visibility.SECRET);
	}
	
}
