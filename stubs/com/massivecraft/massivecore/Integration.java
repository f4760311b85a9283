// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;

/**
 * While active, keeps its engine active exactly while the plugin of the given name is enabled.
 */
public abstract class Integration extends Engine
{
	// -------------------------------------------- //
	// PLUGIN NAME & ENGINE
	// -------------------------------------------- //
	
	private String pluginName = null;
	public String getPluginName() { return this.pluginName; }
	public void setPluginName(String pluginName) { this.pluginName = pluginName; }
	
	public abstract Engine getEngine();
	
	public void setEngineActive(boolean active)
	{
		Engine engine = this.getEngine();
		if (active) engine.setActivePlugin(this.getActivePlugin());
		engine.setActive(active);
	}
	
	// -------------------------------------------- //
	// ACTIVE
	// -------------------------------------------- //
	
	@Override
	public void setActiveInner(boolean active)
	{
		this.setEngineActive(active && Bukkit.getPluginManager().isPluginEnabled(this.getPluginName()));
	}
	
	// -------------------------------------------- //
	// LISTENER
	// -------------------------------------------- //
	
	// Follows the named plugin being enabled and disabled later on.
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPluginEnable(PluginEnableEvent event)
	{
		if ( ! event.getPlugin().getName().equals(this.getPluginName())) return;
		this.setEngineActive(true);
	}
	
	@EventHandler(priority = EventPriority.MONITOR)
	public void onPluginDisable(PluginDisableEvent event)
	{
		if ( ! event.getPlugin().getName().equals(this.getPluginName())) return;
		this.setEngineActive(false);
	}
}
