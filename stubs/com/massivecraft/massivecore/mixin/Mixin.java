// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.mixin;

import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.teleport.Destination;
import com.massivecraft.massivecore.util.Txt;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mixin
{
	// -------------------------------------------- //
	// VISIBILITY & NAMES
	// -------------------------------------------- //
	
	// Every player may see every player.
	public static boolean isVisible(Player player, Object watcher)
	{
		return true;
	}
	
	// Worlds have no aliases here, so the name is the answer.
	public static String getWorldAliasOrId(String worldId)
	{
		return worldId;
	}
	
	public static String getDisplayName(Player player, CommandSender watcher)
	{
		return player.getDisplayName();
	}
	
	// -------------------------------------------- //
	// TELEPORT
	// -------------------------------------------- //
	
	public static void teleport(Player player, Destination destination) throws TeleporterException
	{
		if (player == null) throw new TeleporterException("Only players can be teleported.");
		Location location = destination.getLocation();
		if ( ! player.teleport(location)) throw new TeleporterException("The teleport to " + destination.getDesc() + " failed.");
		player.sendMessage(Txt.parse("<i>Teleporting to <h>%s<i>.", destination.getDesc()));
	}
	
	// -------------------------------------------- //
	// MESSAGE
	// -------------------------------------------- //
	
	/**
	 * Sends a String, an Mson, or a Collection of either to a CommandSender. Any other sender,
	 * null included, gets nothing.
	 */
	public static void messageOne(Object sender, Object message)
	{
		if ( ! (sender instanceof CommandSender)) return;
		CommandSender commandSender = (CommandSender) sender;
		
		if (message instanceof Collection)
		{
			for (Object part : (Collection<?>) message)
			{
				messageOne(commandSender, part);
			}
		}
		else if (message instanceof Mson)
		{
			((Mson) message).sendOne(commandSender);
		}
		else if (message != null)
		{
			commandSender.sendMessage(message.toString());
		}
	}
	
	// -------------------------------------------- //
	// COMMAND
	// -------------------------------------------- //
	
	/**
	 * Runs the command line as the sender, now, on this thread. A leading "/" is dropped.
	 */
	public static void dispatchCommand(CommandSender sender, String commandLine)
	{
		if (commandLine.startsWith("/")) commandLine = commandLine.substring(1);
		Bukkit.dispatchCommand(sender, commandLine);
	}
}
