// Stand-in of the PerWorldPlugins plug-in (revision 1.2.5), written from this project's callers; not the real plug-in: blocks named plug-ins in named worlds.
package me.incomprehendable.dev.pwp;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PerWorldPlugins extends JavaPlugin
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	public static PerWorldPlugins instance;
	
	@Override
	public void onEnable()
	{
		instance = this;
	}
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	public String blockedMessage = "&cThe plugin &e%plugin% &cis blocked in world &e%world% &cfor &e%player%&c.";
	
	// Entries "PLUGIN@WORLD", filled by the host from its --pwp option.
	public final Set<String> blocked = new HashSet<String>();
	
	// -------------------------------------------- //
	// CHECK
	// -------------------------------------------- //
	
	/** False only for a plug-in blocked in that world. */
	public boolean checkWorld(Plugin plugin, World world)
	{
		if (plugin == null || world == null) return true;
		return ! this.blocked.contains(plugin.getName() + "@" + world.getName());
	}
	
	/** Judged by the world the event happens in; an event without one is never blocked. */
	public boolean checkWorld(Plugin plugin, Event event)
	{
		World world = null;
		if (event instanceof BlockRedstoneEvent) world = ((BlockRedstoneEvent) event).getBlock().getWorld();
		if (event instanceof WorldLoadEvent) world = ((WorldLoadEvent) event).getWorld();
		if (event instanceof PlayerJoinEvent) world = ((PlayerJoinEvent) event).getPlayer().getWorld();
		return this.checkWorld(plugin, world);
	}
}
