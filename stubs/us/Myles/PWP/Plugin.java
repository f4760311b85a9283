// Stand-in of the PerWorldPlugins plug-in (revisions 1.2.0 to 1.2.4), written from this project's callers; compile-only shape, never loaded.
package us.Myles.PWP;

import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Plugin extends JavaPlugin
{
	public static Plugin instance;
	public String blockedMessage;
	
	public abstract boolean checkWorld(org.bukkit.plugin.Plugin plugin, World world);
	public abstract boolean checkWorld(org.bukkit.plugin.Plugin plugin, Event event);
}
