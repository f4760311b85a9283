/*
 * Adapter for PerWorldPlugins revisions 1.2.0 to 1.2.4, which reaches the plugin through the
 * static instance field of us.Myles.PWP.Plugin. Building the singleton runs the base constructor's
 * getPwp() probe, so loading this class throws where that revision is absent, and pick() relies on
 * that. Commands are checked against the issuing player's world. Events are handed straight to the
 * plugin's checkWorld.
 */
package com.massivecraft.massivelag.pwp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginIdentifiableCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;

public class PwpAccess124 extends PwpAccess
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static PwpAccess124 i = new PwpAccess124();
	public static PwpAccess124 getInstance() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	public PwpAccess124()
	{
		super("Version 1.2.0 --> 1.2.4");
	}
	
	@Override
	public boolean isCommandAllowed(CommandSender sender, Command target)
	{
		// Senders that are not players, such as the console, have no world and are always allowed.
		if (!(sender instanceof Player)) return true;
		Player p = (Player) sender;
		
		Plugin plugin = null;		
		
		// The command's owning plugin is recorded only when that owner is already blocked in the
		// player's world; otherwise plugin stays null for the final check.
		if (target instanceof PluginIdentifiableCommand)
		{
			PluginIdentifiableCommand t = (PluginIdentifiableCommand) target;
			if (!this.getPwp().checkWorld(t.getPlugin(), p.getWorld()))
			{
				plugin = t.getPlugin();
			}
		}
		// A command whose class is named MCoreBukkitCommand is attributed to MassiveCore when that
		// plugin is loaded, overriding any owner found above.
		if (target.getClass().getSimpleName().equals("MCoreBukkitCommand") && Bukkit.getPluginManager().getPlugin("MassiveCore") != null)
		{
			plugin = Bukkit.getPluginManager().getPlugin("MassiveCore");
		}
		
		if (!this.getPwp().checkWorld(plugin, p.getWorld()))
		{
			// Fills the %world%, %player% and %plugin% placeholders in the configured blocked
			// message, then turns & into § so colour codes render.
			p.sendMessage(getPwp().blockedMessage.replace("%world%", p.getWorld().getName()).replace("%player%", p.getName()).replace("%plugin%", plugin.getName()).replace("&", "§"));
			return false;
		}
		
		return true;
	}
	
	@Override
	public boolean isEventAllowed(Plugin plugin, Event event)
	{
		// Event filtering is delegated entirely to the plugin, with no player or sender special
		// cases.
		return this.getPwp().checkWorld(plugin, event);
	}
	
	@Override
	public us.Myles.PWP.Plugin getPwp()
	{
		return us.Myles.PWP.Plugin.instance;
	}
	
	// -------------------------------------------- //
	// EXTERNAL
	// -------------------------------------------- //
	
	public static PwpAccess get()
	{
		return getInstance();
	}

	
}
