// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.command.type.Type;
import com.massivecraft.massivecore.command.type.primitive.TypeInteger;
import com.massivecraft.massivecore.util.Txt;

import org.bukkit.ChatColor;

/**
 * A positional command parameter. It is required when it has no default description; with
 * requiredFromConsole it is also required whenever a non-player runs the command. A
 * concatFromHere parameter takes the rest of the line.
 */
public class Parameter
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	protected final Object defaultValue;
	protected final Type<?> type;
	protected final boolean requiredFromConsole;
	protected final String name;
	protected final String defaultDesc;
	protected final boolean concatFromHere;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	/**
	 * defaultValue is what readArg() gives when the argument is left out.
	 */
	public Parameter(Object defaultValue, Type<?> type, boolean requiredFromConsole, String name, String defaultDesc, boolean concatFromHere)
	{
		this.defaultValue = defaultValue;
		this.type = type;
		this.requiredFromConsole = requiredFromConsole;
		this.name = name;
		this.defaultDesc = defaultDesc;
		this.concatFromHere = concatFromHere;
	}
	
	// An optional page number, 1 when left out.
	public static Parameter getPage()
	{
		return new Parameter(1, TypeInteger.get(), false, "page", "1", false);
	}
	
	// -------------------------------------------- //
	// USAGE
	// -------------------------------------------- //
	
	// "<name>" when required, else "[name=default]", or "[name]" with an empty default. Tags in
	// the default are dropped, so "<h>Pong!" shows as "Pong!".
	public String getUsage()
	{
		if (this.defaultDesc == null) return "<" + this.name + ">";
		if (this.defaultDesc.isEmpty()) return "[" + this.name + "]";
		return "[" + this.name + "=" + ChatColor.stripColor(Txt.parse(this.defaultDesc)) + "]";
	}
	
}
