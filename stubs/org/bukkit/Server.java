// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server
{
	BukkitScheduler getScheduler();
	PluginManager getPluginManager();
	List<World> getWorlds();
	World getWorld(String name);
	Player getPlayer(UUID uuid);
	Player getPlayerExact(String name);
	Collection<? extends Player> getOnlinePlayers();
	CommandSender getConsoleSender();
	File getWorldContainer();
	/** Runs the line (without "/") as the sender; an unknown command is answered by the server. */
	boolean dispatchCommand(CommandSender sender, String commandLine);
}
