/*
 * Pages through every chunk the redstone counting engine has recorded, ordered by count, and shows
 * each chunk's share of the running total. Every line is clickable and runs the tp subcommand for
 * that chunk, so this list and the tp command must agree on argument order.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.Parameter;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.pager.Msonifier;
import com.massivecraft.massivecore.pager.Pager;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.redstone.EngineRedstoneCount;
import com.massivecraft.massivelag.redstone.RedstoneChunk;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedSet;

import org.apache.commons.lang.mutable.MutableLong;
import org.bukkit.ChatColor;

public class CmdMassiveLagRedstoneList extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagRedstoneList i = new CmdMassiveLagRedstoneList()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesRedstoneList; }
	};
	public static CmdMassiveLagRedstoneList get() { return i; }
	public CmdMassiveLagRedstoneList()
	{
		// None
	}
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	public final static transient DecimalFormat DECIMAL_FORMAT = new DecimalFormat("##0%");
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("list");
		
		addParameter(Parameter.getPage());
		
		addRequirements(RequirementHasPerm.get(Perm.REDSTONE_LIST.node));
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void perform() throws MassiveException
	{
		// ... page
		final int page = this.readArg();

		// Fill
		final long total = EngineRedstoneCount.get().getTotal().longValue();
		// The map and the total are the engine's live state; the total is read once and captured
		// as a final for the Msonifier, so every row on the page divides by the same value.
		final Map<RedstoneChunk, MutableLong> chunkToCount = EngineRedstoneCount.get().getChunkToCount();
		SortedSet<Entry<RedstoneChunk, MutableLong>> entries;
		entries = MUtil.entriesSortedByValues(chunkToCount, false);
		
		// Create Pager
		final Pager<Entry<RedstoneChunk, MutableLong>> pager = new Pager<Entry<RedstoneChunk, MutableLong>>(this, "Redstone Chunks", page, entries, new Msonifier<Entry<RedstoneChunk, MutableLong>>()
		{
			@Override
			public Mson toMson(Entry<RedstoneChunk, MutableLong> entry, int index)
			{
				RedstoneChunk key = entry.getKey();
				long count = entry.getValue().longValue();

				// The index handed to toMson starts at zero here, so index 0 is labelled "#1".
				String indexDesc = "#" + (index + 1);
				// The cast to double keeps integer division from turning every share below the
				// total into zero; the "##0%" pattern multiplies by 100 and rounds half-even, so
				// count 25 of total 200 gives 0.125 and prints as "12%".
				String percentDesc = DECIMAL_FORMAT.format(count / (double) total);
				String locationDesc = chunkDesc(key.getWorldName(), key.getChunkX(), key.getChunkZ(), false);
				String countDesc = String.valueOf(count);
				
				// Clicking runs the tp subcommand with world name, chunk X and chunk Z, the same
				// order in which that command declares its three parameters.
				String command = CmdMassiveLag.get().cmdMassiveLagRedstone.cmdMassiveLagRedstoneTp.getCommandLine(key.getWorldName(), String.valueOf(key.getChunkX()), String.valueOf(key.getChunkZ()));
				
				// The four parts are joined with single spaces, and the click command is set on
				// the outer Mson, so the whole line is clickable and not only one part.
				return mson(
					mson(indexDesc).color(ChatColor.LIGHT_PURPLE), Mson.SPACE,
					mson(percentDesc).color(ChatColor.RED), Mson.SPACE,
					mson(locationDesc).color(getChunkColor()), Mson.SPACE,
					mson(countDesc).color(ChatColor.GRAY)
				).command(command);
			}
		});
		
		// Message Page
		pager.message();
	}
}
