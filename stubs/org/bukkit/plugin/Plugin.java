// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin;

public interface Plugin
{
	String getName();
	PluginDescriptionFile getDescription();
	PluginLoader getPluginLoader();
	boolean isEnabled();
	void onLoad();
	void onEnable();
	void onDisable();
}
