/*
 * Each tick while Timing is enabled, counts the tick as an enabled tick and calls tickReset on
 * every Timing in Timing.getTimings(), so per-tick figures start fresh for the next tick.
 */
package com.massivecraft.massivelag.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivelag.Timing;

public class EngineTimingTick extends Engine
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static EngineTimingTick i = new EngineTimingTick();
	public static EngineTimingTick get() { return i; }
	public EngineTimingTick()
	{
		this.setPeriod(1L);
	}

	@Override
	public void run()
	{
		// While disabled, the enabled tick count does not grow and no per-tick values are reset.
		if ( ! Timing.isEnabled()) return;
		
		Timing.addEnabledTicks();
		
		// Reset timings for next tick.
		for (Timing timing : Timing.getTimings())
		{
			timing.tickReset();
		}
	}

}
