/*
 * Lists timings in pages, optionally filtered by a search string, with one line per timing built
 * by Timing.getListLine.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.Parameter;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;
import com.massivecraft.massivecore.pager.Pager;
import com.massivecraft.massivecore.pager.Stringifier;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.Timing;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagTimingsList extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagTimingsList i = new CmdMassiveLagTimingsList()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesTimingsList; }
	};
	public static CmdMassiveLagTimingsList get() { return i; }
	public CmdMassiveLagTimingsList()
	{
		// None
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("list");
		
		addParameter(Parameter.getPage());
		// The search parameter comes after the page, so a page number must be typed before any
		// search text; when the search is left out, perform reads null and passes null to
		// Timing.getTimings.
		addParameter(TypeString.get(), "search", "", true);
		
		addRequirements(RequirementHasPerm.get(Perm.TIMINGS_LIST.node));
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public void perform() throws MassiveException
	{
		// ... page
		int page = this.readArg();
		
		// ... search
		String search = this.readArg(null);
		
		// Create
		List<Timing> timings = Timing.getTimings(search);
		
		// Add to pager
		Pager<Timing> pager = new Pager<Timing>(this, "Timing List", page, timings, new Stringifier<Timing>()
		{
			@Override
			public String toString(Timing timing, int index)
			{
				// Each timing formats its own line and the row index is ignored, so rows carry no
				// position number, unlike the redstone list.
				return timing.getListLine();
			}
		});
		
		// Message Page
		pager.message();
	}
	
}
