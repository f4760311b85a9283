// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class MassivePlugin extends JavaPlugin
{
	// -------------------------------------------- //
	// VERSION SYNCHRONIZED
	// -------------------------------------------- //
	
	// Kept as a flag only; nothing here reads it.
	private boolean versionSynchronized = false;
	public void setVersionSynchronized(boolean versionSynchronized) { this.versionSynchronized = versionSynchronized; }
	
	// -------------------------------------------- //
	// LIFECYCLE
	// -------------------------------------------- //
	
	@Override
	public void onLoad()
	{
		// Nothing needed before enable.
	}
	
	@Override
	public void onEnable()
	{
		this.onEnableInner();
	}
	
	public void onEnableInner()
	{
		
	}
	
	@Override
	public void onDisable()
	{
		// Last activated is deactivated first, so collections save after everything using them stopped.
		for (int index = this.actives.size() - 1; index >= 0; index--)
		{
			try
			{
				this.actives.get(index).setActive(false);
			}
			catch (Throwable t)
			{
				// One failure must not keep the rest, the collections above all, from stopping.
				t.printStackTrace();
			}
		}
		this.actives.clear();
	}
	
	public void suicide()
	{
		Bukkit.getPluginManager().disablePlugin(this);
	}
	
	// -------------------------------------------- //
	// ACTIVATE
	// -------------------------------------------- //
	
	private final List<Active> actives = new ArrayList<>();
	
	public void activate(Active... actives)
	{
		for (Active active : actives)
		{
			active.setActivePlugin(this);
			active.setActive(true);
			this.actives.add(active);
		}
	}
	
	// -------------------------------------------- //
	// LOG
	// -------------------------------------------- //
	
	public void log(String message)
	{
		Bukkit.getConsoleSender().sendMessage("[" + this.getName() + "] " + message);
	}
}
