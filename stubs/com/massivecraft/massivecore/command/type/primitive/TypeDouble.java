// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeDouble extends TypeAbstract<Double>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypeDouble i = new TypeDouble();
	public static TypeDouble get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public Double read(String arg, CommandSender sender) throws MassiveException
	{
		try
		{
			return Double.valueOf(arg);
		}
		catch (NumberFormatException e)
		{
			throw new MassiveException().addMsg("<b>\"<h>%s<b>\" is not a number.", arg);
		}
	}
	
}
