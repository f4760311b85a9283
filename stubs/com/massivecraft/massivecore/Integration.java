// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.server.PluginEnableEvent;

/**
 * While active, keeps its engine active exactly while the plugin of the given name is enabled.
 */
public abstract class Integration implements Active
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
	
	private MassivePlugin activePlugin = null;
	@Override public MassivePlugin getActivePlugin() { return this.activePlugin; }
	@Override public void setActivePlugin(MassivePlugin activePlugin) { this.activePlugin = activePlugin; }
	
	private boolean active = false;
	private final IntegrationListener listener = new IntegrationListener();
	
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
			Bukkit.getPluginManager().registerEvents(this.listener, this.getActivePlugin());
			this.setEngineActive(Bukkit.getPluginManager().isPluginEnabled(this.getPluginName()));
		}
		else
		{
			HandlerList.unregisterAll(this.listener);
			this.setEngineActive(false);
		}
	}
	
	// -------------------------------------------- //
	// LISTENER
	// -------------------------------------------- //
	
	// Follows the named plugin being enabled and disabled later on.
	public class IntegrationListener implements Listener
	{
		@EventHandler(priority = EventPriority.MONITOR)
		public void onPluginEnable(PluginEnableEvent event)
		{
			if ( ! event.getPlugin().getName().equals(getPluginName())) return;
			setEngineActive(true);
		}
		
		@EventHandler(priority = EventPriority.MONITOR)
		public void onPluginDisable(PluginDisableEvent event)
		{
			if ( ! event.getPlugin().getName().equals(getPluginName())) return;
			setEngineActive(false);
		}
	}
}
