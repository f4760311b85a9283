// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.util;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map.Entry;

public class TimeDiffUtil
{
	// -------------------------------------------- //
	// UNIT COUNTS
	// -------------------------------------------- //
	
	/**
	 * The millis split into the given units, largest first; units with a count of 0 are left out,
	 * and a rest smaller than the smallest unit is dropped. E.g. 65000 gives 1 minute, 5 seconds.
	 */
	public static LinkedHashMap<TimeUnit, Long> unitcounts(long millis, Collection<TimeUnit> units)
	{
		LinkedHashMap<TimeUnit, Long> ret = new LinkedHashMap<>();
		for (TimeUnit unit : TimeUnit.values())
		{
			if ( ! units.contains(unit)) continue;
			long count = millis / unit.getMillis();
			if (count <= 0) continue;
			ret.put(unit, count);
			millis -= count * unit.getMillis();
		}
		return ret;
	}
	
	// -------------------------------------------- //
	// FORMAT
	// -------------------------------------------- //
	
	/**
	 * E.g. "1 minute 5 seconds".
	 */
	public static String formatedVerboose(LinkedHashMap<TimeUnit, Long> unitcounts)
	{
		StringBuilder ret = new StringBuilder();
		for (Entry<TimeUnit, Long> entry : unitcounts.entrySet())
		{
			long count = entry.getValue();
			TimeUnit unit = entry.getKey();
			if (ret.length() > 0) ret.append(" ");
			ret.append(count).append(" ").append(count == 1 ? unit.getNameSingular() : unit.getNamePlural());
		}
		return ret.toString();
	}
}
