/*
 * Matches timings by a normalized substring search. The search text and each timing's plugin
 * description, category and action go through the same normalization, and the timing matches when
 * the search is contained in its text.
 */
package com.massivecraft.massivelag;

import com.massivecraft.massivecore.predicate.Predicate;

import org.apache.commons.lang.StringUtils;

public class PredicateTimingSearch implements Predicate<Timing>
{
	protected String search;
	public String getSearch() { return this.search; }
	
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	public static PredicateTimingSearch get(String search)
	{
		// Returns null instead of constructing, because normalization calls trim and cannot take
		// null.
		if (search == null) return null;
		return new PredicateTimingSearch(search);
	}
	
	public PredicateTimingSearch(String search)
	{
		// Normalized once here, so apply only normalizes the timing side.
		this.search = getComparable(search);
	}
	
	// -------------------------------------------- //
	// OVERRIDING
	// -------------------------------------------- //
	
	@Override
	public boolean apply(Timing timing)
	{
		if (timing == null) return false;
		
		String comparable = getComparable(timing);
		
		// A search that normalizes to empty, such as "!!!", is contained in every string, so it
		// matches every timing.
		return StringUtils.contains(comparable, this.getSearch());
	}
	
	// -------------------------------------------- //
	// UTILS
	// -------------------------------------------- //
	
	public static String getComparable(String query)
	{
		// Trim
		query = query.trim();
		
		// Remove Case
		query = StringUtils.lowerCase(query);
		
		// Remove weird characters. Keep the letters, digits and space.
		query = query.replaceAll("[^a-z0-9 ]", "");
		
		// For example, " Entity-Tick " becomes "entitytick". The filter runs after lowercasing, so
		// uppercase is already gone, and non-ASCII letters are dropped.
		return query;
	}
	
	public static String getComparable(Timing timing)
	{
		// The parts are joined with spaces so a search can span a boundary, such as a category
		// followed by an action.
		return getComparable(timing.getPluginDesc(false) + " " + timing.getCategory() + " " + timing.getAction());
	}
}
