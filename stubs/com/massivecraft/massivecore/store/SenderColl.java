// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.store;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Entities of command senders: a player's id is its UUID string, the console's "@console", any
 * other sender's its name. get(Object) makes the entity when absent.
 */
public class SenderColl<E extends SenderEntity<E>> extends Coll<E>
{
	// -------------------------------------------- //
	// CONSTANTS
	// -------------------------------------------- //
	
	public static final String ID_CONSOLE = "@console";
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public SenderColl(String name, Class<E> entityClass, Db db, Plugin plugin)
	{
		super(name, entityClass, db, plugin);
	}
	
	// -------------------------------------------- //
	// GET
	// -------------------------------------------- //
	
	@Override
	public E get(Object oid)
	{
		return this.get(oid, true);
	}
	
	@Override
	public String fixId(Object oid)
	{
		if (oid instanceof Player) return ((Player) oid).getUniqueId().toString();
		if (oid instanceof CommandSender)
		{
			if (oid == Bukkit.getConsoleSender()) return ID_CONSOLE;
			return ((CommandSender) oid).getName();
		}
		return super.fixId(oid);
	}
}
