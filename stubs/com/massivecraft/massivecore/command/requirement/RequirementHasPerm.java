// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.requirement;

import com.massivecraft.massivecore.util.PermUtil;

import org.bukkit.command.CommandSender;

public class RequirementHasPerm implements Requirement
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	public static RequirementHasPerm get(String perm) { return new RequirementHasPerm(perm); }
	
	protected final String perm;
	
	public RequirementHasPerm(String perm)
	{
		this.perm = perm;
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public boolean apply(CommandSender sender, boolean inform)
	{
		return PermUtil.has(sender, this.perm, inform);
	}
	
}
