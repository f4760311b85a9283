// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.util;

import java.util.Arrays;
import java.util.List;

/**
 * Units of time, largest first.
 */
public enum TimeUnit
{
	// -------------------------------------------- //
	// ENUM
	// -------------------------------------------- //
	
	WEEK(1000L * 60 * 60 * 24 * 7, "week", "weeks"),
	DAY(1000L * 60 * 60 * 24, "day", "days"),
	HOUR(1000L * 60 * 60, "hour", "hours"),
	MINUTE(1000L * 60, "minute", "minutes"),
	SECOND(1000L, "second", "seconds"),
	MILLISECOND(1L, "millisecond", "milliseconds");
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final long millis;
	public long getMillis() { return this.millis; }
	
	private final String nameSingular;
	public String getNameSingular() { return this.nameSingular; }
	
	private final String namePlural;
	public String getNamePlural() { return this.namePlural; }
	
	private TimeUnit(long millis, String nameSingular, String namePlural)
	{
		this.millis = millis;
		this.nameSingular = nameSingular;
		this.namePlural = namePlural;
	}
	
	// -------------------------------------------- //
	// SETS
	// -------------------------------------------- //
	
	public static List<TimeUnit> getAllButMillis()
	{
		return Arrays.asList(WEEK, DAY, HOUR, MINUTE, SECOND);
	}
}
