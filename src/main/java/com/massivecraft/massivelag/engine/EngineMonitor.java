/*
 * Runs every tick and measures the wall-clock gap since the previous run. When that gap reaches 50
 * milliseconds, it sends a spike report to the players whose monitor setting the spike meets. A
 * report holds a title, the tick length, the estimated TPS reduction from a base of 20, and the
 * stack tree that StackTracer holds for the tick. Reports start silenced; setSilencedSoon changes
 * that flag later, from a sync task scheduled the given number of ticks ahead.
 */
package com.massivecraft.massivelag.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.StackTracer;
import com.massivecraft.massivelag.StackTree;
import com.massivecraft.massivelag.entity.MPlayer;
import com.massivecraft.massivelag.entity.MPlayerColl;

import java.util.List;

import org.bukkit.Bukkit;

public class EngineMonitor extends Engine
{
	// -------------------------------------------- //
	// CONSTANT
	// -------------------------------------------- //
	
	public static final long MONITOR_MILLIS_MINIMUM = 50L;
	public static final long MONITOR_MILLIS_ZERO_OFF = 0L;

	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static EngineMonitor i = new EngineMonitor();
	public static EngineMonitor get() { return i; }
	public EngineMonitor()
	{
		// A period of one tick makes each run measure the length of a single tick.
		this.setPeriod(1L);
	}
	
	// -------------------------------------------- //
	// STATE
	// -------------------------------------------- //

	protected long last = 0;
	
	// -------------------------------------------- //
	// SILENCED
	// -------------------------------------------- //
	
	private boolean silenced = true;
	public boolean isSilenced() { return this.silenced; }
	public void setSilenced(boolean silenced) { this.silenced = silenced; }
	/**
	 * The flag changes only when the scheduled main-thread task fires, the given number of ticks
	 * later, not at call time.
	 */
	public void setSilencedSoon(final boolean silenced, long ticks)
	{
		Bukkit.getScheduler().scheduleSyncDelayedTask(MassiveLag.get(), new Runnable()
		{
			@Override
			public void run()
			{
				setSilenced(silenced);
			}
		}, ticks);
	}

	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //

	@Override
	public void run()
	{
		// Gather data.
		long now = System.currentTimeMillis();
		// The previous timestamp is read before it is overwritten, and the overwrite comes before
		// any early return, so every tick refreshes the base even while silenced.
		long last = this.last;
		this.last = now;
		// The tick tree is fetched on every run, ahead of the checks below, whether or not a
		// report is sent.
		StackTree tree = StackTracer.get().getTickTree();

		// If we have no base to compare on, OR we are silenced, OR there was no spike ...
		if (last == 0) return;
		if (this.isSilenced()) return;
		long spikeMillis = now-last;
		// A tick at the nominal rate lasts 50 ms, so a smaller gap is no spike: runs 48 ms apart
		// stop here, while runs 120 ms apart go on.
		if (spikeMillis < MONITOR_MILLIS_MINIMUM) return;
		
		// ... but not any player with monitoring on ...
		List<MPlayer> mplayers = MPlayerColl.get().getAll(spikeMillis);
		// MPlayerColl filters players by their monitor setting against this spike length; when
		// nobody matches, no message is built.
		if (mplayers.isEmpty()) return;
		
		// ... make the message ...
		List<String> lines = new MassiveList<String>();
		
		// ... title ...
		String line = Txt.parse("MassiveLag Spike Monitor");
		line = Txt.titleize(line);
		lines.add(line);
		
		// ... tick length ...
		line = Txt.parse("<aqua>Tick Length: <h>%d <i>milliseconds", spikeMillis);
		lines.add(line);

		// ... tps reduction ...
		double tpsBefore = 20D;
		// The TPS before the spike is taken as the nominal 20 rather than measured.
		String tpsReductionDesc = MassiveLag.getSpikeTpsReductionDesc(spikeMillis, tpsBefore, "<i>");
		line = Txt.parse("<aqua>TPS Reduction: %s", tpsReductionDesc);
		lines.add(line);

		// ... the stack tree ...
		lines.addAll(tree.render());
		
		// ... send to all watchers.
		for (MPlayer mplayer : mplayers)
		{
			// Entries whose sender is null are skipped; only the others get the lines.
			if (mplayer.getSender() == null) continue;
			mplayer.message(lines);
		}
	}
	
	
}
