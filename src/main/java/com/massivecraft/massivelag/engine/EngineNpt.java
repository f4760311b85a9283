/*
 * Records once per tick the nanoseconds that have passed since the previous tick. It keeps the
 * newest 100 values, with the most recent at index 0. getNptHistory(length) returns a copy trimmed
 * or zero-padded to exactly the requested length, so callers get a fixed-size list even early on.
 */
package com.massivecraft.massivelag.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.util.MUtil;

import java.util.ArrayList;
import java.util.List;

public class EngineNpt extends Engine
{
	
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static EngineNpt i = new EngineNpt();
	public static EngineNpt get() { return i; }
	public EngineNpt()
	{
		this.setPeriod(1L);
	}

	// -------------------------------------------- //
	// NPT HISTORY
	// -------------------------------------------- //
	
	public static final int HISTORY_MAX_LENGTH = 100;
	/**
	 * Index 0 holds the newest sample; addNptHistory inserts at the front and trims the tail down
	 * to HISTORY_MAX_LENGTH.
	 */
	protected List<Long> nptHistory = new ArrayList<>();
	public List<Long> getNptHistory() { return this.nptHistory; }
	public List<Long> getNptHistory(int length)
	{
		List<Long> ret = new ArrayList<>(this.nptHistory);
		// For length 5 with 3 samples, nothing is trimmed and two zeros are appended; with 8
		// samples, the oldest 3 are dropped instead.
		MUtil.keepLeft(ret, length);
		MUtil.padRight(ret, 0L, length);
		return ret;
	}
	public void addNptHistory(long npt)
	{
		this.nptHistory.add(0, npt);
		MUtil.keepLeft(this.nptHistory, HISTORY_MAX_LENGTH);
	}

	// -------------------------------------------- //
	// CYCLE
	// -------------------------------------------- //
	
	protected long before = 0;
	
	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //

	@Override
	public void run()
	{
		long after = System.nanoTime();
		// The first run has no earlier timestamp, so it only stores one and adds no sample.
		if (before != 0)
		{
			long npt = after-before;
			this.addNptHistory(npt);
		}
		before = after;
	}

}
