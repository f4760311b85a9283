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

public final class Bukkit
{
	private static Server server;
	public static Server getServer() { return server; }
	/**
	 * A second call replaces the server here, unlike Bukkit, which throws
	 * UnsupportedOperationException once a server is already set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static List<World> getWorlds() { return server.getWorlds(); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static Player getPlayer(UUID uuid) { return server.getPlayer(uuid); }
	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static CommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static File getWorldContainer() { return server.getWorldContainer(); }
	public static boolean dispatchCommand(CommandSender sender, String commandLine) { return server.dispatchCommand(sender, commandLine); }
}
