/*
 * Schedules a one-off synchronous Bukkit task that later sends the sender the message from
 * createStacktraceMessage, labelled "Task". The message is therefore built from inside the
 * scheduler rather than inside command dispatch.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.Perm;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class CmdMassiveLagDevStacktraceTask extends MassiveLagCommand
{
	public CmdMassiveLagDevStacktraceTask()
	{
		// Aliases
		this.addAliases("task");
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.DEV_STACKTRACE_TASK.node));
	}
	
	@Override
	public void perform()
	{
		// The sender is kept in a final local because the anonymous Runnable must capture it, and
		// the task runs after perform has returned.
		final CommandSender you = this.sender;
		// No delay is given, so Bukkit runs the task on the main thread at the next tick.
		Bukkit.getScheduler().scheduleSyncDelayedTask(MassiveLag.get(), new Runnable()
		{
			@Override
			public void run()
			{
				Mixin.messageOne(you, createStacktraceMessage("Task"));
			}
		});
	}
	
}
