/*
 * Accepts players whose ping counts as calculated at the fixed time "now".
 */
package com.massivecraft.massivelag;

import com.massivecraft.massivecore.predicate.Predicate;
import com.massivecraft.massivelag.entity.MPlayer;

public class PredicateMPlayerIsPingCalculated implements Predicate<MPlayer>
{
	/**
	 * Set once, so a whole filtering pass judges every player against the same instant.
	 */
	public long now;
	
	public PredicateMPlayerIsPingCalculated(long now)
	{
		this.now = now;
	}
	
	@Override
	public boolean apply(MPlayer mplayer)
	{
		if (mplayer == null) return false;
		return mplayer.isPingCalculated(this.now);
	}
}
