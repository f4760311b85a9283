// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.command;

import org.bukkit.permissions.Permissible;

public interface CommandSender extends Permissible
{
	String getName();
	void sendMessage(String message);
}
