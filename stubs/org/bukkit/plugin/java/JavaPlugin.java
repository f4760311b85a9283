// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

public abstract class JavaPlugin implements Plugin
{
	// Set by the loader that creates the plugin; a plugin may later put another loader here.
	private PluginLoader loader;
	private PluginDescriptionFile description;
	private boolean enabled = false;
	
	final void init(PluginLoader loader, PluginDescriptionFile description)
	{
		this.loader = loader;
		this.description = description;
	}
	
	@Override public String getName() { return this.description.getName(); }
	@Override public PluginDescriptionFile getDescription() { return this.description; }
	@Override public PluginLoader getPluginLoader() { return this.loader; }
	@Override public final boolean isEnabled() { return this.enabled; }
	
	/** Calls onEnable or onDisable when the state changes. */
	protected final void setEnabled(boolean enabled)
	{
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		if (enabled)
		{
			this.onEnable();
		}
		else
		{
			this.onDisable();
		}
	}
	
	@Override public void onLoad() { }
	@Override public void onEnable() { }
	@Override public void onDisable() { }
}
