// Stand-in server (v1_9_R1), not the real server: runs the plug-ins' tasks, on the server thread at each tick or on a thread of their own.
package org.bukkit.craftbukkit.v1_9_R1.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * All state is held in fields declared here, so a subclass can take over a running scheduler, queued tasks included,
 * by copying them. The constructor does nothing else.
 */
public class CraftScheduler implements BukkitScheduler
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	// Synchronous tasks in the order they were scheduled; also the lock of all these fields, since any thread may schedule.
	private List<CraftTask> tasks = new ArrayList<CraftTask>();
	private int lastId = 0;
	private int currentTick = 0;
	
	// -------------------------------------------- //
	// SCHEDULE
	// -------------------------------------------- //
	
	@Override
	public BukkitTask runTask(Plugin plugin, Runnable task)
	{
		return this.runTaskTimer(plugin, task, 0, -1);
	}
	
	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task)
	{
		return this.scheduleSyncDelayedTask(plugin, task, 0);
	}
	
	@Override
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay)
	{
		return this.runTaskTimer(plugin, task, delay, -1).getTaskId();
	}
	
	/** Runs after delay ticks (at least the next tick), then every period ticks; once when period <= 0. */
	@Override
	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period)
	{
		synchronized (this.tasks)
		{
			CraftTask ret = new CraftTask(++this.lastId, plugin, task, this.currentTick + Math.max(1, delay), period);
			this.tasks.add(ret);
			return ret;
		}
	}
	
	@Override
	public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task)
	{
		CraftTask ret;
		synchronized (this.tasks)
		{
			ret = new CraftTask(++this.lastId, plugin, task, 0, -1);
		}
		new Thread(ret, plugin.getName() + " async task #" + ret.getTaskId()).start();
		return ret;
	}
	
	// -------------------------------------------- //
	// CANCEL
	// -------------------------------------------- //
	
	@Override
	public void cancelTask(int taskId)
	{
		synchronized (this.tasks)
		{
			for (CraftTask task : this.tasks)
			{
				if (task.getTaskId() == taskId) task.cancel();
			}
		}
	}
	
	@Override
	public void cancelTasks(Plugin plugin)
	{
		synchronized (this.tasks)
		{
			for (CraftTask task : this.tasks)
			{
				if (task.getOwner() == plugin) task.cancel();
			}
		}
	}
	
	// -------------------------------------------- //
	// TICK
	// -------------------------------------------- //
	
	/** Runs the tasks due at this tick on the calling thread, the server thread. */
	public void mainThreadHeartbeat(int currentTick)
	{
		List<CraftTask> due = new ArrayList<CraftTask>();
		synchronized (this.tasks)
		{
			this.currentTick = currentTick;
			for (Iterator<CraftTask> it = this.tasks.iterator(); it.hasNext();)
			{
				CraftTask task = it.next();
				if (task.isCancelled()) it.remove();
				else if (task.nextRun <= currentTick)
				{
					due.add(task);
					if (task.period > 0) task.nextRun = currentTick + task.period;
					else it.remove();
				}
			}
		}
		
		for (CraftTask task : due)
		{
			// An earlier task of this tick may have cancelled it.
			if ( ! task.isCancelled()) task.run();
		}
	}
}
