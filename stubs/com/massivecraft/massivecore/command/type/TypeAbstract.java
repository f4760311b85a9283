// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;

import java.util.Collection;

import org.bukkit.command.CommandSender;

public abstract class TypeAbstract<T> implements Type<T>
{
	// -------------------------------------------- //
	// CONSTANTS
	// -------------------------------------------- //
	
	// The text shown for a missing value.
	public static final String UNKNOWN = "Unknown";
	
	// -------------------------------------------- //
	// NAME
	// -------------------------------------------- //
	
	/**
	 * The name used in messages: by default the class name without "Type", e.g. "world".
	 */
	public String getTypeName()
	{
		String ret = this.getClass().getSimpleName();
		if (ret.startsWith("Type")) ret = ret.substring(4);
		return ret.toLowerCase();
	}
	
	// -------------------------------------------- //
	// READ
	// -------------------------------------------- //
	
	@Override
	public abstract T read(String arg, CommandSender sender) throws MassiveException;
	
	@Override
	public T read(String arg) throws MassiveException
	{
		return this.read(arg, null);
	}
	
	// -------------------------------------------- //
	// VISUAL & ID
	// -------------------------------------------- //
	
	@Override
	public String getVisual(T value)
	{
		if (value == null) return UNKNOWN;
		return this.getVisualInner(value, null);
	}
	
	// By default the visual is the id.
	public String getVisualInner(T value, CommandSender sender)
	{
		return this.getIdInner(value);
	}
	
	public String getIdInner(T value)
	{
		return String.valueOf(value);
	}
	
	// -------------------------------------------- //
	// TAB
	// -------------------------------------------- //
	
	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		return null;
	}
	
}
