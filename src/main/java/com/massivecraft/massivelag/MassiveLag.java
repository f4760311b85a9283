/*
 * Plugin entry point, reached through the static get(). onLoad tries to pick an NMS adapter and,
 * on success, injects into the scheduler and plugin loader. onEnableInner stops early when no
 * adapter exists. Otherwise it schedules the command map injection for the next tick and activates
 * collections, engines, the integration and commands in one call. It then starts the stack
 * sampler, starts timings and the monitor, and runs environment setup off the main thread. Calling
 * StackTracer.get() loads that class, whose static initializer captures the current thread as the
 * server thread and starts sampling. onDisable later stops that sampler.
 */
package com.massivecraft.massivelag;

import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.MassivePlugin;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.cmd.CmdMassiveLag;
import com.massivecraft.massivelag.cmd.CmdMassiveLagCommand;
import com.massivecraft.massivelag.cmd.CmdMassiveLagCommandMeasure;
import com.massivecraft.massivelag.cmd.CmdMassiveLagCommandRepeat;
import com.massivecraft.massivelag.cmd.CmdMassiveLagEcho;
import com.massivecraft.massivelag.cmd.CmdMassiveLagEnvironment;
import com.massivecraft.massivelag.cmd.CmdMassiveLagMonitor;
import com.massivecraft.massivelag.cmd.CmdMassiveLagPing;
import com.massivecraft.massivelag.cmd.CmdMassiveLagPingtop;
import com.massivecraft.massivelag.cmd.CmdMassiveLagRedstone;
import com.massivecraft.massivelag.cmd.CmdMassiveLagRedstoneList;
import com.massivecraft.massivelag.cmd.CmdMassiveLagRedstoneReset;
import com.massivecraft.massivelag.cmd.CmdMassiveLagRedstoneTp;
import com.massivecraft.massivelag.cmd.CmdMassiveLagSpike;
import com.massivecraft.massivelag.cmd.CmdMassiveLagTimings;
import com.massivecraft.massivelag.cmd.CmdMassiveLagTimingsEnabled;
import com.massivecraft.massivelag.cmd.CmdMassiveLagTimingsList;
import com.massivecraft.massivelag.cmd.CmdMassiveLagTimingsReset;
import com.massivecraft.massivelag.cmd.CmdMassiveLagTimingsShow;
import com.massivecraft.massivelag.cmd.CmdMassiveLagTps;
import com.massivecraft.massivelag.cmd.CmdMassiveLagVersion;
import com.massivecraft.massivelag.engine.EngineInjectTileEntityLists;
import com.massivecraft.massivelag.engine.EngineMain;
import com.massivecraft.massivelag.engine.EngineMonitor;
import com.massivecraft.massivelag.engine.EngineNpt;
import com.massivecraft.massivelag.engine.EngineTimingTick;
import com.massivecraft.massivelag.engine.EngineTps;
import com.massivecraft.massivelag.engine.TaskPing;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.entity.MConfColl;
import com.massivecraft.massivelag.entity.MPlayerColl;
import com.massivecraft.massivelag.entity.MServerColl;
import com.massivecraft.massivelag.env.Env;
import com.massivecraft.massivelag.nms.MassiveLagNms;
import com.massivecraft.massivelag.pwp.IntegrationPwp;
import com.massivecraft.massivelag.redstone.EngineRedstoneCount;
import com.massivecraft.massivelag.redstone.EngineRedstoneLimit;

import org.bukkit.Bukkit;

public class MassiveLag extends MassivePlugin
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	public static final int TPS_HISTORY_LENGTH = 48;
	/**
	 * Period in milliseconds at which StackTracer samples the server thread's stack.
	 */
	public static final int STACK_TRACER_MILLISECONDS = 10;
	
	private static MassiveLag i;
	/**
	 * The constructor sets this, so get() returns null until the server has created the plugin.
	 */
	public static MassiveLag get() { return i; }
	public MassiveLag()
	{
		i = this;
		this.setVersionSynchronized(true);
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public void onLoad()
	{
		super.onLoad();
		
		System.out.println("TimeUnit.MILLIS_PER_MINUTE: 60000");
		
		// When no adapter can be picked, the scheduler and plugin loader injections are skipped
		// entirely.
		if (!MassiveLagNms.pick()) return;
		
		MassiveLagNms.get().injectScheduler();
		MassiveLagNms.get().injectPluginLoader();
	}
	
	public void onEnableInner()
	{
		// Without an adapter, the plugin logs why, calls suicide() and returns, so nothing below
		// is activated or scheduled.
		if (MassiveLagNms.get() == null)
		{
			log(Txt.parse("<b>Terribly sorry! :("));
			log(Txt.parse("<b>MassiveLag does not support this server version."));
			log(Txt.parse("<b>Only CraftBukkit/Spigot is supported."));
			log(Txt.parse("<b>Cauldron is not supported."));
			log(Txt.parse("<b>The lowest supported version is 1.7.10."));
			log(Txt.parse("<b>If you are using a very very new version it could be MassiveLag is not updated yet."));
			log(Txt.parse("<b>Please bug me about it on the Spigot forums in such case <3."));
			log(Txt.parse("<b>I will do my best to update the plugin ASAP."));
			log(Txt.parse("<b>Thanks and regards, Daxwell."));
			suicide();
			return;
		}
		
		// Inject shortly after
		Bukkit.getScheduler().runTask(this, new Runnable()
		{
			@Override
			public void run()
			{
				// Bukkit's runTask runs this on the main thread at the next tick, after enabling
				// has returned.
				MassiveLagNms.get().injectCommandMap();
			}
		});
		
		// Activations
		this.activate(
			// Core
			MConfColl.get(),
			MPlayerColl.get(),
			MServerColl.get(),
			
			// Engines
			EngineMain.get(),
			EngineTps.get(),
			EngineNpt.get(),
			TaskPing.get(),
			EngineRedstoneLimit.get(),
			EngineRedstoneCount.get(),
			EngineMonitor.get(),
			EngineInjectTileEntityLists.get(),
			EngineTimingTick.get(),
			
			// Integration
			IntegrationPwp.get(),
			
			// Stats Command - Root
			CmdMassiveLag.get(),
			
			// Stats Command - Basic
			CmdMassiveLagTps.get(),
			CmdMassiveLagPing.get(),
			CmdMassiveLagPingtop.get(),
			CmdMassiveLagEcho.get(),
			CmdMassiveLagSpike.get(),
			CmdMassiveLagMonitor.get(),
			
			// Timings Command - Main
			CmdMassiveLagTimings.get(),
			CmdMassiveLagTimingsList.get(),
			CmdMassiveLagTimingsShow.get(),
			CmdMassiveLagTimingsReset.get(),
			CmdMassiveLagTimingsEnabled.get(),
			
			// Command Command - Main
			CmdMassiveLagCommand.get(),
			CmdMassiveLagCommandMeasure.get(),
			CmdMassiveLagCommandRepeat.get(),
			
			// Redstone Command - Main
			CmdMassiveLagRedstone.get(),
			CmdMassiveLagRedstoneList.get(),
			CmdMassiveLagRedstoneTp.get(),
			CmdMassiveLagRedstoneReset.get(),
			
			// Environment Command
			CmdMassiveLagEnvironment.get(),
			
			// Version Command
			CmdMassiveLagVersion.get()
		);
		
		// Start Stack Tracer
		StackTracer.get();

		// Start Timings
		MConf.get().syncTimingsEnabled();
		// The reset is passed the configured delay rather than happening now, and the monitor
		// below is unsilenced the same way.
		Timing.resetAllSoon(MConf.get().timingsEnabledDelayTicks);
		
		// Start Monitor
		EngineMonitor.get().setSilencedSoon(false, MConf.get().monitorEnabledDelayTicks);
		
		// Init Environment - Soon
		Bukkit.getScheduler().runTaskAsynchronously(this, new Runnable()
		{
			@Override
			public void run()
			{
				// Runs on a Bukkit async worker thread, so Env.initAll does not hold up the main
				// thread.
				Env.initAll();
			}
		});
	}
	
	@Override
	public void onDisable()
	{
		// After the base class disables, the stack sampler's executor is shut down so its thread
		// stops.
		super.onDisable();
		
		// Stop Stack Tracer
		StackTracer.shutdown();
	}
	
	// -------------------------------------------- //
	// TPS REDUCTION
	// -------------------------------------------- //
	
	public static String getSpikeTpsReductionDesc(long spikeMillis, double tpsBefore, String color)
	{
		// 50 milliseconds per tick
		double tpsLoss = spikeMillis / 50.0 - 1;
		// Each tick beyond the first that a spike spans counts as one lost TPS. For example,
		// spikeMillis 150 gives a loss of 150 / 50 - 1 = 2, and with tpsBefore 20 the result is
		// 18.
		double tpsAfter = tpsBefore - tpsLoss;
				
		// The three values are shown to one decimal, wrapped in the given color.
		return Txt.parse("<h>%.1f" + color + " (<h>%.1f" + color + " --> <h>%.1f" + color + ")", tpsLoss, tpsBefore, tpsAfter);
	}
	
}
