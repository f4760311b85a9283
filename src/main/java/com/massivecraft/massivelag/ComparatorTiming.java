/*
 * Orders Timing objects by duration, longest first, through one shared instance. For example,
 * durations of 5 and 9 sort as 9 then 5.
 */
package com.massivecraft.massivelag;

import java.util.Comparator;

public class ComparatorTiming implements Comparator<Timing>
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	protected static ComparatorTiming i = new ComparatorTiming();
	/**
	 * Callers share this single instance, which holds no state.
	 */
	public static ComparatorTiming get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public int compare(Timing o1, Timing o2)
	{
		// Comparing o2 against o1 reverses the natural order, so the sort is descending.
		return Long.valueOf(o2.getDuration()).compareTo(o1.getDuration());
	}
}
