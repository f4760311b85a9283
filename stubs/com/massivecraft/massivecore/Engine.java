// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

import org.bukkit.Bukkit;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitTask;

/**
 * While active, its event handlers are registered and, when it has a period, run() is called every
 * period ticks on the server thread.
 */
public abstract class Engine implements Active, Listener, Runnable
{
	// -------------------------------------------- //
	// PERIOD
	// -------------------------------------------- //
	
	// In ticks; null means run() is never scheduled. Read once, at activation.
	private Long period = null;
	public Long getPeriod() { return this.period; }
	public void setPeriod(Long period) { this.period = period; }
	
	// -------------------------------------------- //
	// ACTIVE
	// -------------------------------------------- //
	
	private MassivePlugin activePlugin = null;
	@Override public MassivePlugin getActivePlugin() { return this.activePlugin; }
	@Override public void setActivePlugin(MassivePlugin activePlugin) { this.activePlugin = activePlugin; }
	
	private boolean active = false;
	private BukkitTask task = null;
	
	@Override
	public boolean isActive()
	{
		return this.active;
	}
	
	@Override
	public void setActive(boolean active)
	{
		if (this.active == active) return;
		this.active = active;
		
		if (active)
		{
			Bukkit.getPluginManager().registerEvents(this, this.getActivePlugin());
			Long period = this.getPeriod();
			if (period != null)
			{
				this.task = Bukkit.getScheduler().runTaskTimer(this.getActivePlugin(), this, 0, period);
			}
		}
		else
		{
			HandlerList.unregisterAll(this);
			if (this.task != null)
			{
				this.task.cancel();
				this.task = null;
			}
		}
		
		this.setActiveInner(active);
	}
	
	// Called on each change of the active state.
	public void setActiveInner(boolean active)
	{
		
	}
	
	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //
	
	@Override
	public void run()
	{
		
	}
}
