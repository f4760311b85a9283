/*
 * Command argument type for Timing objects addressed by numeric id: read accepts ids from 1 to
 * Timing.getMaxId() and resolves them through Timing.getTiming. getIdInner and the tab list use
 * the same decimal id strings.
 */
package com.massivecraft.massivelag.cmd.type;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.command.type.primitive.TypeLong;
import com.massivecraft.massivelag.Timing;

import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;

public class TypeTiming extends TypeAbstract<Timing>
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static TypeTiming instance = new TypeTiming();
	public static TypeTiming get() { return instance; }
	public TypeTiming() {}

	@Override
	public String getVisualInner(Timing value, CommandSender sender)
	{
		return value.getListLine();
	}

	@Override
	public String getIdInner(Timing value)
	{
		return String.valueOf(value.getId());
	}

	@Override
	public Timing read(String arg, CommandSender sender) throws MassiveException
	{
		Timing ret = null;
		
		Long id = TypeLong.get().read(arg);
		
		long idMax = Timing.getMaxId();
		// The range check runs first, so an out-of-range number reports the valid bounds; an
		// in-range id with no timing gets the separate no-match message.
		if (id < 1 || id > idMax)
		{
			throw new MassiveException().addMsg("<b>Use an id between <h>1<b> and <h>%d<b>.", idMax);
		}
		
		ret = Timing.getTiming(id);
		
		if (ret == null)
		{
			throw new MassiveException().addMsg("<b>No timing matches <h>%s<b>.", arg);
		}
		
		return ret;
	}

	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		// Suggests every id from 1 to the current maximum, and none when the maximum is below 1.
		int idMax = (int) Timing.getMaxId();
		List<String> ret = new MassiveList<>(idMax);
		for (int id=1; id<=idMax; ++id)
		{
			ret.add(String.valueOf(id));
		}
		return ret;
	}

}
