// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.command.CommandSender;

/**
 * Reads yes/no, true/false and on/off, ignoring case; shows "Yes" or "No".
 */
public class TypeBoolean extends TypeAbstract<Boolean>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypeBoolean yes = new TypeBoolean();
	public static TypeBoolean getYes() { return yes; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public Boolean read(String arg, CommandSender sender) throws MassiveException
	{
		String lower = arg.toLowerCase();
		if (lower.equals("yes") || lower.equals("true") || lower.equals("on")) return Boolean.TRUE;
		if (lower.equals("no") || lower.equals("false") || lower.equals("off")) return Boolean.FALSE;
		throw new MassiveException().addMsg("<b>\"<h>%s<b>\" is neither yes nor no.", arg);
	}
	
	@Override
	public String getVisualInner(Boolean value, CommandSender sender)
	{
		return value.booleanValue() ? "Yes" : "No";
	}
	
	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		return Arrays.asList("yes", "no");
	}
	
}
