/*
 * Counts ticks within each wall-clock second. When the second rolls over, it pushes that count to
 * the front of a TPS history capped at MassiveLag.TPS_HISTORY_LENGTH. Each time that many seconds
 * have closed, a copy of the history is stored on the current MServer. getOptimistTpsPrediction
 * estimates the running second's final count from the ticks so far plus the time left, at 50 ms
 * per tick.
 */
package com.massivecraft.massivelag.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.entity.MServer;

import java.util.ArrayList;
import java.util.List;

public class EngineTps extends Engine
{

	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static EngineTps i = new EngineTps();
	public static EngineTps get() { return i; }
	public EngineTps()
	{
		this.setPeriod(1L);
	}

	// -------------------------------------------- //
	// TPS HISTORY
	// -------------------------------------------- //
	
	protected List<Integer> tpsHistory = new ArrayList<>();
	public List<Integer> getTpsHistory() { return this.tpsHistory; }
	public void addTpsHistory(int tps)
	{
		this.tpsHistory.add(0, tps);
		MUtil.keepLeft(this.tpsHistory, MassiveLag.TPS_HISTORY_LENGTH);
	}
	
	// -------------------------------------------- //
	// CYCLE
	// -------------------------------------------- //
	
	protected long currentSecond = 0L;
	public long getCurrentSecond() { return currentSecond; }
	/**
	 * Seconds are counted from the epoch, so second 5 spans millis 5000 to 5999.
	 */
	public long getCurrentSecondStart() { return currentSecond * 1000L; }
	public long getCurrentSecondEnd() { return getCurrentSecondStart() + 999L; }
	
	protected int ticks = 0;
	public int getTicks() { return this.ticks; }
	
	// this prediction assumes zero lag.
	public double getOptimistTpsPrediction(long millisNow)
	{
		// Example: 12 ticks counted with 400 ms left gives 12 + 400/50 = 20.0; at or past the
		// second's end, only the counted ticks are returned.
		long millisLeft = this.getCurrentSecondEnd()-millisNow;
		if (millisLeft <= 0)
		{
			// next second is about to start.
			return this.getTicks();
		}
		else
		{
			double ticksLeft = millisLeft / 50D;
			return ticks + ticksLeft;
		}
	}
	
	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //

	protected long cycleCounter = 0;
	
	@Override
	public void run()
	{
		long newSecond = getSecond();
		
		// The first run only fixes the current second; no tick is counted and no history is
		// written.
		if (currentSecond == 0L)
		{
			currentSecond = newSecond;
			return;
		}
		
		// The tick is counted before the rollover check, so a tick that lands in a new second is
		// credited to the second being closed.
		ticks += 1;
		
		// This is a loop because a stall can skip seconds: each missed second is closed in turn,
		// the first with the counted ticks and the rest with 0.
		while (currentSecond < newSecond)
		{
			this.addTpsHistory(ticks);
			ticks = 0;
			currentSecond += 1;
			
			cycleCounter += 1;
			if (cycleCounter >= MassiveLag.TPS_HISTORY_LENGTH)
			{
				cycleCounter = 0;
				// MServer gets a new list, so later front insertions into tpsHistory do not change
				// the stored one.
				MServer.get().setTpsHistory(new ArrayList<Integer>(tpsHistory));
			}
			
		}
	}

	// -------------------------------------------- //
	// UTILS
	// -------------------------------------------- //

	public static long getSecond(long now)
	{
		return now / 1000L;
	}
	public static long getSecond()
	{
		return getSecond(System.currentTimeMillis());
	}

}
