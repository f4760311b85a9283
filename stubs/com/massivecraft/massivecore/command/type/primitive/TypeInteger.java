// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeInteger extends TypeAbstract<Integer>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypeInteger i = new TypeInteger();
	public static TypeInteger get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public Integer read(String arg, CommandSender sender) throws MassiveException
	{
		try
		{
			return Integer.valueOf(arg);
		}
		catch (NumberFormatException e)
		{
			throw new MassiveException().addMsg("<b>\"<h>%s<b>\" is not a number.", arg);
		}
	}
	
}
