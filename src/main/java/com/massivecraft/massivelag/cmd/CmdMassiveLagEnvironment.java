/*
 * Lists each environment entry's name and value to the sender. The list is built on an
 * asynchronous Bukkit task, so the main thread does not wait for the values. When
 * environmentDebugEnabled is set in MConf, Env.main runs first, on the calling thread, before the
 * task is scheduled.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.entity.MPlayer;
import com.massivecraft.massivelag.env.Env;

import java.util.List;

import org.bukkit.Bukkit;

public class CmdMassiveLagEnvironment extends MassiveLagCommand
{
	private static CmdMassiveLagEnvironment i = new CmdMassiveLagEnvironment() { @Override public List<String> getAliases() { return MConf.get().aliasesEnvironment; }};
	public static CmdMassiveLagEnvironment get() { return i; }
	
	public CmdMassiveLagEnvironment()
	{
		// Aliases
		this.addAliases("environment");
		
		// Requirements
		this.addRequirements(new RequirementHasPerm(Perm.ENVIRONMENT.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// Copied into a final local so the anonymous Runnable can capture it after perform
		// returns.
		final MPlayer msender = this.msender;
		
		if (MConf.get().environmentDebugEnabled) Env.main(new String[]{});
		
		// Because the task is asynchronous, the title and every entry line are sent off the main
		// thread and arrive after perform has returned.
		Bukkit.getScheduler().runTaskAsynchronously(MassiveLag.get(), new Runnable()
		{
			@Override
			public void run()
			{
				String title = "MassiveLag Environment";
				title = Txt.titleize(title);
				msender.message(title);

				for (Env env : Env.getAll())
				{
					String name = env.getName();
					String value = env.getValue();
					// A null value is shown as TypeAbstract.UNKNOWN, so every entry still prints a
					// line.
					if (value == null) value = TypeAbstract.UNKNOWN;
					msender.msg("<aqua>%s<silver>: <pink>%s", name, value);
				}
			}
		});
	}
	
}
