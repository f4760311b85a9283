/*
 * Wraps a scheduled task so its runs are timed against one Timing object, which is obtained once
 * from this wrapper. When timing is enabled, run brackets the inner task with before and after.
 * The after call sits in finally, so a task that throws still closes its measurement.
 */
package com.massivecraft.massivelag.inject.task;

import com.massivecraft.massivelag.Timing;

import org.bukkit.plugin.Plugin;

public class MassiveLagRunnable implements Runnable
{
	protected final Runnable runnable;
	public Runnable getRunnable() { return this.runnable; }
	
	protected final Plugin plugin;
	public Plugin getPlugin() { return this.plugin; }
	
	protected final Timing timing;
	public Timing getTiming() { return this.timing; }
	
	/**
	 * Stays 0 until the scheduler sets it, after scheduling returns an id.
	 */
	protected int taskId;
	public int getTaskId() { return this.taskId; }
	public void setTaskId(int taskId) { this.taskId = taskId; }
	
	public MassiveLagRunnable(Runnable runnable, Plugin plugin)
	{
		this.runnable = runnable;
		this.plugin = plugin;
		this.timing = Timing.get(this);
	}

	@Override
	public void run()
	{
		if ( ! Timing.isEnabled())
		{
			this.getRunnable().run();
			return;
		}
		
		this.getTiming().before();
		try
		{
			this.getRunnable().run();
		}
		finally
		{
			this.getTiming().after();
		}
	}
	
}
