/*
 * Clears all redstone counts held by the counting engine and tells the sender how many counts were
 * dropped.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.redstone.EngineRedstoneCount;

import java.util.List;

import org.apache.commons.lang.mutable.MutableLong;

public class CmdMassiveLagRedstoneReset extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagRedstoneReset i = new CmdMassiveLagRedstoneReset()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesRedstoneReset; }
	};
	public static CmdMassiveLagRedstoneReset get() { return i; }
	public CmdMassiveLagRedstoneReset()
	{
		// None
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("reset");
		
		addRequirements(RequirementHasPerm.get(Perm.REDSTONE_RESET.node));
	}

	@Override
	public void perform() throws MassiveException
	{
		// Remove
		final MutableLong total = EngineRedstoneCount.get().getTotal();
		// The total is read before it is zeroed so the message can report it; a total of 340
		// prints "Removed 340 counts".
		final long count = total.longValue();
		// The MutableLong belongs to the engine and is changed in place, so later percentages
		// start from zero; the per-chunk map is cleared next so the total and the entries stay in
		// step.
		total.setValue(0L);
		EngineRedstoneCount.get().getChunkToCount().clear();
		
		// Inform
		msg("<g>Reset redstone chunk counts. Removed <h>%d<g> counts.", count);
	}
}
