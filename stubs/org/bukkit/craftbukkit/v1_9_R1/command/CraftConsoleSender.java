// Stand-in server (v1_9_R1), not the real server: the console, which may do anything and prints what it is sent.
package org.bukkit.craftbukkit.v1_9_R1.command;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class CraftConsoleSender implements CommandSender
{
	@Override public String getName() { return "CONSOLE"; }
	@Override public boolean isOp() { return true; }
	@Override public boolean hasPermission(String node) { return true; }
	
	@Override
	public void sendMessage(String message)
	{
		System.out.println(ChatColor.stripColor(message));
	}
}
