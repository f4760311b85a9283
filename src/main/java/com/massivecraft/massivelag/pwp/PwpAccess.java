/*
 * Holds the one active adapter that other code asks whether a command or event may run under
 * PerWorldPlugins. pick() tries the 1.2.5 adapter, then the 1.2.4 adapter, and finally falls back
 * to the allow-everything adapter. An attempt fails by throwing when that revision's classes
 * cannot be loaded. set() replaces the static adapter and logs the chosen adapter's name.
 */
package com.massivecraft.massivelag.pwp;

import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.MassiveLag;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

public abstract class PwpAccess
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	private static PwpAccess i = PwpAccessNone.getInstance();
	public static PwpAccess get() { return i; }
	public static void set(PwpAccess i)
	{
		PwpAccess.i = i;
		
		String name = i.getName();
		
		String message = Txt.parse("<i>PerWorldPlugin Integration Chosen: <h>%s", name);
		MassiveLag.get().log(message);
		
		return;
	}
	
	/**
	 * Returns true when a revision-specific adapter was installed and false on fallback. Throwable
	 * is caught because a missing class surfaces as an Error such as NoClassDefFoundError, which a
	 * catch of Exception would miss.
	 */
	public static boolean pick()
	{
		try
		{
			// Try pick revision 1.2.5
			PwpAccess125.getInstance().set();
			return true;
		}
		catch (Throwable t)
		{
			// Not available
		}
		
		try
		{
			// Try pick revision 1.2.4
			PwpAccess124.getInstance().set();
			return true;
		}
		catch (Throwable t)
		{
			// Not available
		}
		
		PwpAccessNone.getInstance().set();
		return false;
	}
	
	// -------------------------------------------- //
	// FIELD
	// -------------------------------------------- //
	
	private String name;
	public String getName() { return this.name; }
	public void setName(String name) { this.name = name; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public PwpAccess(String name)
	{
		// Fails here if the matching revision is not present
		getPwp();
		
		// The name is stored only after the getPwp() probe above has succeeded. set() reports this
		// name in the log.
		this.setName(name);
	}
	
	// -------------------------------------------- //
	// SET ITSELF
	// -------------------------------------------- //
	
	public void set()
	{
		PwpAccess.set(this);
	}
	
	// -------------------------------------------- //
	// INTERNAL ABSTRACT
	// -------------------------------------------- //
	
	public abstract Plugin getPwp();
	
	/**
	 * Both checks return true to let the action through; the allow-everything adapter returns true
	 * for both.
	 */
	public abstract boolean isCommandAllowed(CommandSender sender, Command command);
	public abstract boolean isEventAllowed(Plugin plugin, Event event);
	
}
