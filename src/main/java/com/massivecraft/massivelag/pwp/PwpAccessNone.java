/*
 * Fallback adapter used when no supported PerWorldPlugins revision loads or the integration is
 * inactive: it allows every command and event and holds no plugin instance.
 */
package com.massivecraft.massivelag.pwp;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

public class PwpAccessNone extends PwpAccess
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static PwpAccessNone i = new PwpAccessNone();
	public static PwpAccessNone getInstance() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	public PwpAccessNone()
	{
		// Its name, None, is what set() logs when the fallback is chosen.
		super("None");
	}
	
	@Override
	public boolean isCommandAllowed(CommandSender sender, Command target)
	{
		return true;
	}
	
	@Override
	public boolean isEventAllowed(Plugin plugin, Event event)
	{
		return true;
	}
	
	@Override
	public Plugin getPwp()
	{
		// Returning null means the base constructor's probe cannot throw, so this adapter can be
		// built when neither revision is present.
		return null;
	}
	
	// -------------------------------------------- //
	// EXTERNAL
	// -------------------------------------------- //
	
	public static PwpAccess get()
	{
		return getInstance();
	}
	
}
