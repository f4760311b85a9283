/*
 * Groups the redstone subcommands (list chunk counts, teleport to a chunk, reset the counts) under
 * one "redstone" node, all behind the REDSTONE permission. The instance returned by get() reads
 * its aliases from MConf on every call; instances made with new use the inherited getAliases.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagRedstone extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagRedstone i = new CmdMassiveLagRedstone()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesRedstone; }
	};
	public static CmdMassiveLagRedstone get() { return i; }
	public CmdMassiveLagRedstone()
	{
		// None
	}
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	public CmdMassiveLagRedstoneList cmdMassiveLagRedstoneList = new CmdMassiveLagRedstoneList();
	public CmdMassiveLagRedstoneTp cmdMassiveLagRedstoneTp = new CmdMassiveLagRedstoneTp();
	public CmdMassiveLagRedstoneReset cmdMassiveLagRedstoneReset = new CmdMassiveLagRedstoneReset();
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		// Java runs field initializers and initializer blocks in textual order, so the three
		// children already exist when addChild is called; moving this block above the fields would
		// pass null.
		addAliases("redstone");
		
		addChild(this.cmdMassiveLagRedstoneList);
		addChild(this.cmdMassiveLagRedstoneTp);
		addChild(this.cmdMassiveLagRedstoneReset);
		
		addRequirements(RequirementHasPerm.get(Perm.REDSTONE.node));
	}
	
}
