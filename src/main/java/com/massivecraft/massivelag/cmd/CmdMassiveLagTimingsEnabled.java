/*
 * Shows or changes the timings on/off setting stored in MConf. With no argument it only reports
 * the current state. With yes or no it checks a separate edit permission, skips the write when the
 * value already matches, and otherwise saves and reports the new value.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeBoolean;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagTimingsEnabled extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagTimingsEnabled i = new CmdMassiveLagTimingsEnabled()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesTimingsEnabled; }
	};
	public static CmdMassiveLagTimingsEnabled get() { return i; }
	public CmdMassiveLagTimingsEnabled()
	{
		// None
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("enabled");
		
		// perform checks argIsSet(0) before reading this argument, so leaving it out reports the
		// state without parsing any boolean.
		addParameter(TypeBoolean.getYes(), "yes/no/show" , "show");
		
		addRequirements(RequirementHasPerm.get(Perm.TIMINGS_ENABLED.node));
	}

	@Override
	public void perform() throws MassiveException
	{
		// Old
		boolean oldYes = MConf.get().isTimingsEnabled();
		String oldDesc = desc(oldYes);
		
		// Show?
		if ( ! this.argIsSet(0))
		{
			// Reached when no argument is given, so viewing needs only the TIMINGS_ENABLED
			// requirement; the TIMINGS_ENABLED_EDIT check below applies only to changes.
			msg("<i>Timings are currently %s<i>.", oldDesc);
			return;
		}
		
		// Modify? 
		if ( ! Perm.TIMINGS_ENABLED_EDIT.has(sender, true)) return;
		
		// Yes/True
		boolean newYes = this.readArg();
		
		// Same?
		if (newYes == oldYes)
		{
			// MConf is left untouched when the new value equals the old one, for example "yes"
			// while timings are already enabled.
			msg("<i>Timings are already %s<i>.", oldDesc);
			return;
		}
		
		// Modify
		MConf.get().setTimingsEnabled(newYes);
		
		// New Desc
		String newDesc = desc(newYes);
		
		// Inform
		msg("<i>Timings are now %s<i>.", newDesc);
	}

	public static String desc(boolean b)
	{
		// Colour tags are parsed here, and callers put <i> after the result so the following text
		// returns to the info colour.
		return Txt.parse(b ? "<g>ENABLED" : "<b>DISABLED");
	}
	
}
