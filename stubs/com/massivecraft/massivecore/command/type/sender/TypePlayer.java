// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type.sender;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * An online player, by exact name ignoring case.
 */
public class TypePlayer extends TypeAbstract<Player>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypePlayer i = new TypePlayer();
	public static TypePlayer get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public Player read(String arg, CommandSender sender) throws MassiveException
	{
		Player ret = Bukkit.getPlayerExact(arg);
		if (ret != null) return ret;
		throw new MassiveException().addMsg("<b>No player matches \"<h>%s<b>\".", arg);
	}
	
	@Override
	public String getIdInner(Player value)
	{
		return value.getName();
	}
	
	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		List<String> ret = new ArrayList<String>();
		for (Player player : Bukkit.getOnlinePlayers())
		{
			ret.add(player.getName());
		}
		return ret;
	}
	
}
