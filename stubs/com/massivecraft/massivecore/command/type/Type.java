// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;

import java.util.Collection;

import org.bukkit.command.CommandSender;

/**
 * Reads a command argument into a value, shows a value, and offers tab completions.
 */
public interface Type<T>
{
	// The sender is null when there is none.
	T read(String arg, CommandSender sender) throws MassiveException;
	T read(String arg) throws MassiveException;
	
	String getVisual(T value);
	
	// Null when there is nothing to offer.
	Collection<String> getTabList(CommandSender sender, String arg);
}
