/*
 * Holds the collection names, each built from the same prefix, for example "massivelag_mconf".
 */
package com.massivecraft.massivelag;

public class Const
{
	public static final String BASENAME = "massivelag";
	public static final String BASENAME_ = BASENAME + "_";

	/**
	 * Changing BASENAME renames all three collections at once.
	 */
	public static final String COLLECTION_MCONF = BASENAME_ + "mconf";
	public static final String COLLECTION_MPLAYER = BASENAME_ + "mplayer";
	public static final String COLLECTION_MSERVER = BASENAME_ + "mserver";
}
