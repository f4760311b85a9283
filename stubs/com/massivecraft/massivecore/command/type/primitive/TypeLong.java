// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeLong extends TypeAbstract<Long>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypeLong i = new TypeLong();
	public static TypeLong get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public Long read(String arg, CommandSender sender) throws MassiveException
	{
		try
		{
			return Long.valueOf(arg);
		}
		catch (NumberFormatException e)
		{
			throw new MassiveException().addMsg("<b>\"<h>%s<b>\" is not a number.", arg);
		}
	}
	
}
