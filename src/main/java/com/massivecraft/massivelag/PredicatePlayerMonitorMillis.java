/*
 * Matches players whose monitor threshold is positive and at most the given spike duration.
 */
package com.massivecraft.massivelag;

import com.massivecraft.massivecore.predicate.Predicate;
import com.massivecraft.massivelag.entity.MPlayer;

public class PredicatePlayerMonitorMillis implements Predicate<MPlayer>
{
	protected long spikeMillis;
	public long getSpikeMillis() {return this.spikeMillis;}
	
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	public static PredicatePlayerMonitorMillis get(long spikeMillis)
	{
		// Each call builds a new instance and caches nothing.
		return new PredicatePlayerMonitorMillis(spikeMillis);
	}
	
	public PredicatePlayerMonitorMillis(long spikeMillis)
	{
		this.spikeMillis = spikeMillis;
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public boolean apply(MPlayer mplayer)
	{
		if (mplayer == null) return false;
		
		long monitorMillis = mplayer.getMonitorMillis();
		// A zero or negative threshold never matches, whatever the spike.
		if (monitorMillis <= 0) return false;
		
		// The threshold is inclusive. With monitorMillis 100, a 100 or 150 ms spike matches and an
		// 80 ms spike does not.
		if (this.getSpikeMillis() >= monitorMillis) return true;
		
		return false;
	}
	
}
