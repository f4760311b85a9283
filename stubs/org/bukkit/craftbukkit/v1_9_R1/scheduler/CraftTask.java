// Stand-in server (v1_9_R1), not the real server: one task of the CraftScheduler.
package org.bukkit.craftbukkit.v1_9_R1.scheduler;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

public class CraftTask implements BukkitTask, Runnable
{
	private final int id;
	private final Plugin owner;
	private final Runnable task;
	// The tick it runs at next, then every period ticks; once when period <= 0. Kept by the scheduler.
	long nextRun;
	final long period;
	private volatile boolean cancelled = false;
	
	CraftTask(int id, Plugin owner, Runnable task, long nextRun, long period)
	{
		this.id = id;
		this.owner = owner;
		this.task = task;
		this.nextRun = nextRun;
		this.period = period;
	}
	
	@Override public int getTaskId() { return this.id; }
	@Override public Plugin getOwner() { return this.owner; }
	@Override public void cancel() { this.cancelled = true; }
	public boolean isCancelled() { return this.cancelled; }
	
	/** A failure is printed and ends this run only. */
	@Override
	public void run()
	{
		try
		{
			this.task.run();
		}
		catch (Throwable e)
		{
			System.out.println("Task #" + this.id + " for " + this.owner.getName() + " generated an exception");
			e.printStackTrace(System.out);
		}
	}
}
