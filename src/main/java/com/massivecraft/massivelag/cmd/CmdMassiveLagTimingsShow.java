/*
 * Shows one timing in detail: its plugin, category, action, CPU usage, invocation counts and
 * averages, followed by its tree description. The lines are collected into a list and split into
 * pages by Txt.getPage, so a long tree can span several pages under a title of "Timing" plus the
 * timing's id.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.command.Parameter;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.Timing;
import com.massivecraft.massivelag.cmd.type.TypeTiming;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagTimingsShow extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagTimingsShow i = new CmdMassiveLagTimingsShow()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesTimingsShow; }
	};
	public static CmdMassiveLagTimingsShow get() { return i; }
	public CmdMassiveLagTimingsShow()
	{
		// None
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("show");
		
		// The timing id comes first and the page second, so a page number is accepted only after
		// an id; readArg hands back the Timing that TypeTiming resolved from the id.
		addParameter(TypeTiming.get(), "id");
		addParameter(Parameter.getPage());

		addRequirements(RequirementHasPerm.get(Perm.TIMINGS_SHOW.node));
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public void perform() throws MassiveException
	{
		// ... timing
		Timing timing = this.readArg();
		
		// ... page
		int page = this.readArg();
		
		// Create
		List<String> lines = new MassiveList<String>();
		
		// Title
		String title = "Timing " + timing.getIdDesc();
		
		// Fill
		{
			// Plugin
			String line = keyVal("Plugin", timing.getPluginDesc(true));
			// Each block adds one key/value line, and block order sets display order; the eight
			// key/value lines always come before the tree lines.
			lines.add(line);
		}
		
		{
			// Category
			String line = keyVal("Category", timing.getCategory());
			lines.add(line);
		}
		
		{
			// Action
			String line = keyVal("Action", timing.getAction());
			lines.add(line);
		}
		
		{
			// Duration
			String line = keyVal("CPU Usage", timing.getDurationDesc());
			lines.add(line);
		}
		
		{
			// Invocations
			String line = keyVal("Invocations Total", timing.getInvocationsDesc());
			lines.add(line);
		}
		
		{
			// Invocations Per Tick
			String line = keyVal("Invocations Per Tick Average", timing.getInvocationsPerTickDesc());
			lines.add(line);
		}
		
		{
			// Duration Average
			String line = keyVal("Duration Average", timing.getDurationAverageDesc());
			lines.add(line);
		}
		
		{
			// Duration Per Tick Average
			String line = keyVal("Duration Per Tick Average", timing.getDurationPerTickAverageDesc());
			lines.add(line);
		}
		
		{
			// Tree
			lines.addAll(timing.getTreeDesc());
		}
		
		// Message Page
		message(Txt.getPage(lines, page, title, this));
	}

	/**
	 * Every field line is built here, so all keys share the aqua colour and all values the info
	 * colour, with key and value passed as format arguments.
	 */
	public static String keyVal(String key, String val)
	{
		return Txt.parse("<aqua>%s: <i>%s", key, val);
	}
	
}
