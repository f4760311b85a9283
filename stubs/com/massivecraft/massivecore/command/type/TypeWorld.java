// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * A loaded world, by name ignoring case.
 */
public class TypeWorld extends TypeAbstract<World>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypeWorld i = new TypeWorld();
	public static TypeWorld get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public World read(String arg, CommandSender sender) throws MassiveException
	{
		for (World world : Bukkit.getWorlds())
		{
			if (world.getName().equalsIgnoreCase(arg)) return world;
		}
		throw new MassiveException().addMsg("<b>No world matches \"<h>%s<b>\".", arg);
	}
	
	@Override
	public String getIdInner(World value)
	{
		return value.getName();
	}
	
	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		List<String> ret = new ArrayList<String>();
		for (World world : Bukkit.getWorlds())
		{
			ret.add(world.getName());
		}
		return ret;
	}
	
}
