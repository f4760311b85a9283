// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.util;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permissible;

public class PermUtil
{
	// -------------------------------------------- //
	// HAS
	// -------------------------------------------- //
	
	/**
	 * Whether the permissible has the node. When it has not and informSenderIfNot is set, a sender
	 * is told which node is missing.
	 */
	public static boolean has(Permissible permissible, String node, boolean informSenderIfNot)
	{
		if (permissible.hasPermission(node)) return true;
		
		if (informSenderIfNot && permissible instanceof CommandSender)
		{
			((CommandSender) permissible).sendMessage(Txt.parse("<b>You don't have permission to use this command (<h>%s<b>).", node));
		}
		return false;
	}
	
}
