// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.store;

import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The entity of a command sender. These methods may be called off the server thread.
 */
public class SenderEntity<E extends SenderEntity<E>> extends Entity<E>
{
	// -------------------------------------------- //
	// SENDER
	// -------------------------------------------- //
	
	/**
	 * The online player of a UUID id, the console for its id, or null (offline, or not found).
	 */
	public CommandSender getSender()
	{
		String id = this.getId();
		if (SenderColl.ID_CONSOLE.equals(id)) return Bukkit.getConsoleSender();
		UUID uuid = MUtil.asUuid(id);
		if (uuid == null) return null;
		return Bukkit.getPlayer(uuid);
	}
	
	public String getDisplayName(CommandSender watcher)
	{
		CommandSender sender = this.getSender();
		if (sender instanceof Player) return Mixin.getDisplayName((Player) sender, watcher);
		return this.getId();
	}
	
	// -------------------------------------------- //
	// MESSAGE
	// -------------------------------------------- //
	
	/**
	 * Sends a String, an Mson or a Collection of either; nothing when there is no sender.
	 */
	public void message(Object message)
	{
		Mixin.messageOne(this.getSender(), message);
	}
	
	public void msg(String format, Object... args)
	{
		this.message(Txt.parse(format, args));
	}
}
