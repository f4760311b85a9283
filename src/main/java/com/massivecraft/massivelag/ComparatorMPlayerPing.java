package com.massivecraft.massivelag;

import com.massivecraft.massivelag.entity.MPlayer;

import java.util.Comparator;

public class ComparatorMPlayerPing implements Comparator<MPlayer>
{
	protected long now;
	
	public ComparatorMPlayerPing(long now)
	{
		this.now = now;
	}

	@Override
	public int compare(MPlayer p1, MPlayer p2)
	{
		// Nulls sort last, then players whose ping is not yet calculated at the fixed time, then
		// the rest by ascending average ping.
		if (p1 == null && p2 == null) return 0;
		if (p1 == null) return 1;
		if (p2 == null) return -1;
		
		boolean b1 = p1.isPingCalculated(this.now);
		boolean b2 = p2.isPingCalculated(this.now);

		// Without calculated go last!
		if (b1 && ! b2) return -1;
		if ( ! b1 && b2) return 1;
		
		// Equal averages compare as equal, so the sort keeps their order.
		return Integer.compare(p1.getPingAverage(), p2.getPingAverage());
	}

}
