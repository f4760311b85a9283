/*
 * Stands in for the 1.8 R1 server scheduler and times repeating tasks. Its field initializer reads
 * the active scheduler, and the constructor copies CraftScheduler's fields from it so the existing
 * state carries over.
 */
package com.massivecraft.massivelag.nms;

import com.massivecraft.massivecore.util.ReflectionUtil;
import com.massivecraft.massivelag.inject.task.MassiveLagRunnable;

import org.bukkit.craftbukkit.v1_8_R1.scheduler.CraftScheduler;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class MassiveLagScheduler18R1 extends CraftScheduler
{
	public Object oldObject = MassiveLagNms.get().getActiveScheduler();
	
	public MassiveLagScheduler18R1()
	{
		ReflectionUtil.transferFields(CraftScheduler.class, this.oldObject, this);
	}
	
	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period)
	{
		MassiveLagRunnable mlrunnable = new MassiveLagRunnable(runnable, plugin);
		// The wrapper is scheduled in place of the caller's runnable, and its id is known only
		// after this call returns.
		BukkitTask ret = super.runTaskTimer(plugin, mlrunnable, delay, period);
		mlrunnable.setTaskId(ret.getTaskId());
		return ret;
	}

}
