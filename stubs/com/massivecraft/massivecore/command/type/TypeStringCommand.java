// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type;

import org.bukkit.command.CommandSender;

/**
 * A command line, given as the rest of the line; a leading "/" is dropped.
 */
public class TypeStringCommand extends TypeAbstract<String>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypeStringCommand i = new TypeStringCommand();
	public static TypeStringCommand get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public String read(String arg, CommandSender sender)
	{
		if (arg.startsWith("/")) arg = arg.substring(1);
		return arg;
	}
	
}
