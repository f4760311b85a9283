/*
 * Tracks how often each plugin action runs, how many nanoseconds it takes and a StackTree of stack
 * samples, keyed by plugin, category and action. The static get methods build a candidate Timing,
 * look it up in timingToTiming, and register it under a new id if it is new, so each key has one
 * shared instance. before and after wrap one measured call: only the outermost call of a nested
 * run is timed, and StackTracer is told the timing is active while it runs. Once a timing reaches
 * approximationLimit measured calls in a tick, later calls add that tick's average duration and
 * are not measured, until tickReset clears the flag. The static enabled window (start, stop and
 * tick count) is the base for the percentages and per-tick averages.
 */
package com.massivecraft.massivelag;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.command.MassiveCoreBukkitCommand;
import com.massivecraft.massivecore.predicate.Predicate;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.inject.event.MassiveLagEventExecutor;
import com.massivecraft.massivelag.inject.task.MassiveLagRunnable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.PluginIdentifiableCommand;
import org.bukkit.event.Event;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredListener;

public class Timing
{
	// -------------------------------------------- //
	// INDEX
	// -------------------------------------------- //
	
	// Internal structures
	private static final AtomicLong maxId = new AtomicLong(0);
	/**
	 * Ids come from incrementAndGet, so they start at 1 and this returns the highest id given out
	 * so far.
	 */
	public static long getMaxId() { return maxId.get(); }
	
	/**
	 * Maps a timing to its registered instance, so a new candidate that is equal on plugin,
	 * category and action finds the existing one; LinkedHashMap keeps registration order.
	 */
	protected static final Map<Timing, Timing> timingToTiming = new LinkedHashMap<>();
	private static final Map<Long, Timing> idToTiming = new LinkedHashMap<>();
	
	// Get By Id
	public static Timing getTiming(Long id)
	{
		return idToTiming.get(id);
	}
	
	// Get All
	public static Collection<Timing> getTimings()
	{
		return timingToTiming.values();
	}
	
	/**
	 * Keeps the timings the search predicate accepts and orders them with ComparatorTiming.
	 */
	public static List<Timing> getTimings(String search)
	{
		Predicate<Timing> predicate = PredicateTimingSearch.get(search);
		
		return MUtil.transform(
			timingToTiming.values(),
			predicate,
			ComparatorTiming.get()
		);
	}
	
	/**
	 * Clears every timing and restarts the window; stop is set equal to start, so a disabled
	 * window reads zero duration until it is enabled again.
	 */
	public static void resetAll()
	{
		for (Timing timing : getTimings())
		{
			timing.reset();
		}
		
		enabledTicks = 0;
		enabledStart = System.nanoTime();
		enabledStop = enabledStart;
	}

	public static void resetAllSoon(long ticks)
	{
		// Runs resetAll on the server's main thread after the given number of ticks.
		Bukkit.getScheduler().scheduleSyncDelayedTask(MassiveLag.get(), new Runnable(){
			@Override
			public void run()
			{
				resetAll();
			}
		}, ticks);
	}
	
	// -------------------------------------------- //
	// METRICS: ENABLED TIME & START STOP
	// -------------------------------------------- //
	
	private static boolean enabled = false;
	public static boolean isEnabled() { return enabled; }
	public static void setEnabled(boolean enabled)
	{
		// Returns early so setting the same value again neither resets the counters nor moves the
		// stop time.
		if (Timing.enabled == enabled) return;
		
		Timing.enabled = enabled;
		
		if (enabled)
		{
			// Enabling starts a fresh window; disabling only freezes its end time.
			resetAll();
		}
		else
		{
			enabledStop = System.nanoTime();
		}
	}
	
	private static long enabledTicks = 0;
	public static long getEnabledTicks() { return enabledTicks; }
	public static void addEnabledTicks() { enabledTicks++; }
	
	private static long enabledStart = 0;
	public static long getEnabledStart() { return enabledStart; }
	
	private static long enabledStop = 0;
	public static long getEnabledStop()
	{
		// While enabled, the window is still open and ends now.
		if (isEnabled())
		{
			return System.nanoTime();
		}
		return enabledStop;
	}
	
	public static long getEnabledDuration()
	{
		long start = getEnabledStart();
		// A start of 0 means resetAll has not yet opened a window, so the duration is 0.
		if (start == 0) return 0;
		
		long stop = getEnabledStop();
		if (stop == 0) return 0;
		
		return stop - start;
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public static Timing get(Plugin plugin, String category, String action)
	{
		// Create
		Timing created = new Timing(plugin, category, action);
		
		// Load
		Timing ret = timingToTiming.get(created);
		
		// Only a new key gets an id and is indexed; otherwise the candidate is dropped and the
		// registered instance is returned.
		if (ret == null)
		{
			// Create
			ret = created;
			
			// Id
			ret.id = maxId.incrementAndGet();
			
			// Index
			timingToTiming.put(ret, ret);
			idToTiming.put(ret.id, ret);
		}
		
		return ret;
	}
	
	// TASK
	public static Timing get(MassiveLagRunnable massiveLagRunnable)
	{
		Plugin plugin = massiveLagRunnable.getPlugin();
		String category = "Task";
		// Uses the runnable's class name, so all tasks of one class from one plugin share a
		// timing.
		String action = massiveLagRunnable.getRunnable().getClass().getName();
		
		return get(plugin, category, action);
	}
	
	// EVENT EXECUTOR
	public static Timing get(MassiveLagEventExecutor massiveLagEventExecutor)
	{
		Plugin plugin = massiveLagEventExecutor.getPlugin();
		String category = "Event";
		String action = massiveLagEventExecutor.getEventClass().getName();
		
		return get(plugin, category, action);
	}
	
	// REGISTERED LISTENER + EVENT CLASS
	public static Timing get(RegisteredListener registeredListener, Class<? extends Event> eventClass)
	{
		Plugin plugin = registeredListener.getPlugin();
		String category = "Event";
		String action = eventClass.getName();
		
		return get(plugin, category, action);
	}
	
	// COMMAND
	public static Timing get(Command command, String[] args)
	{
		// Plugin
		Plugin plugin = null;
		// Commands that do not identify their plugin keep a null plugin; the hash treats null as
		// 0.
		if (command instanceof PluginIdentifiableCommand)
		{
			PluginIdentifiableCommand icommand = (PluginIdentifiableCommand)command;
			plugin = icommand.getPlugin();
		}
		
		// Category
		String category = "Command";
		
		// Action
		String action = command.getName();
		if (command instanceof MassiveCoreBukkitCommand)
		{
			MassiveCoreBukkitCommand mbcommand = (MassiveCoreBukkitCommand)command;
			List<String> argList = mbcommand.createArgList(args);
			MassiveCommand mcommand = mbcommand.getMassiveCommand();
			// Walks the arguments down the subcommand tree and appends each matched child's first
			// alias, stopping at the first argument with no child. For example, name "f" with args
			// home, x, where only home is a child, gives "f home".
			while ( ! argList.isEmpty())
			{
				mcommand = mcommand.getChild(argList.remove(0));
				if (mcommand == null) break;
				action += " " + mcommand.getAliases().get(0);
			}
		}
		
		// Create & Load
		return get(plugin, category, action);
	}
	
	// -------------------------------------------- //
	// OWN
	// -------------------------------------------- //
	
	// ID
	private Long id = null;
	public Long getId() { return this.id; }
	
	public String getIdDesc()
	{
		Long id = this.getId();
		if (id == null) return "NULL";
		
		String idString = id.toString();
		
		String maxIdString = String.valueOf(maxId.get());
		// Pads with zeros to the width of the highest id: id 7 with max id 123 gives "#007".
		int times = maxIdString.length() - idString.length();
		
		return "#" + Txt.repeat("0", times) + idString;
	}
	
	// PLUGIN
	private final Plugin plugin;
	public Plugin getPlugin() { return this.plugin; }
	public String getPluginDesc(boolean verbose)
	{
		Plugin plugin = this.getPlugin();
		if (plugin == null) return "NULL";
		
		String ret = plugin.getName();
		
		if (verbose)
		{
			PluginDescriptionFile pdf = plugin.getDescription();
			
			String version = pdf.getVersion();
			ret += " " + version;
		}
		
		return ret;
	}
	
	// CATEGORY
	private final String category;
	public String getCategory() { return this.category; }
	
	// ACTION
	private final String action;
	public String getAction() { return this.action; }
	
	// HASH CODE
	private final int hashCode;
	/**
	 * Returns the cached value; the three fields it is built from are final.
	 */
	@Override
	public int hashCode()
	{
		return this.hashCode;
	}
	
	public int hashCodeCalculate()
	{
		final int prime = 31;
		int result = 1;
		// Uses the usual multiply-by-31 mix over action, category and plugin, with null counted as
		// 0.
		result = prime * result + ((action == null) ? 0 : action.hashCode());
		result = prime * result + ((category == null) ? 0 : category.hashCode());
		result = prime * result + ((plugin == null) ? 0 : plugin.hashCode());
		return result;
	}
	
	// EQUALS
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof Timing))
			return false;
		Timing other = (Timing) obj;
		
		// Compares the same three fields the hash uses, so equal timings share a map key.
		if ( ! MUtil.equals(this.action, other.action)) return false;
		if ( ! MUtil.equals(this.category, other.category)) return false;
		if ( ! MUtil.equals(this.plugin, other.plugin)) return false;

		return true;
	}
	
	// INVOCATIONS
	private long invocations;
	
	// DURATION
	private long duration;
	
	// STACK TREE
	protected volatile StackTree tree;
	
	// -------------------------------------------- //
	// CALCULATED
	// -------------------------------------------- //
	
	public synchronized void reset()
	{
		// Simple
		this.invocations = 0;
		// Also replaces the tree with a fresh root, so the sample count starts again from zero,
		// and clears the tick state.
		this.duration = 0;
		
		// Tree
		this.tree = new StackTree();
		
		// Tick
		this.tickReset();
	}
	
	// INVOCATIONS
	public long getInvocations() { return this.invocations; }
	public String getInvocationsDesc()
	{
		return String.valueOf(this.invocations);
	}
	
	public double getInvocationsPerTick()
	{
		// Double division, so zero enabled ticks gives Infinity, or NaN when there are no
		// invocations either.
		return (double)this.getInvocations() / getEnabledTicks();
	}
	public String getInvocationsPerTickDesc()
	{
		return String.format("%.5f", this.getInvocationsPerTick());
	}
	
	// DURATION
	public long getDuration() { return this.duration; }
	
	// DURATION
	public String getDurationDesc()
	{
		long enabledDuration = getEnabledDuration();
		
		double percent = 0.0;
		// With no window the result is 0.00%; otherwise, for example, 50,000,000 ns out of
		// 1,000,000,000 ns gives "5.00%".
		if (enabledDuration != 0)
		{
			double duration = this.getDuration();
			percent = duration / enabledDuration * 100.0;
		}
		
		return String.format("%.2f%%", percent);
	}
	
	public double getDurationAverage()
	{
		// With no invocations this is 0/0 in double, which is NaN.
		return (double)this.getDuration() / this.getInvocations();
	}
	public String getDurationAverageDesc()
	{
		return formatNanosAsMillis(this.getDurationAverage());
	}
	
	public double getDurationPerTickAverage()
	{
		return (double)this.getDuration() / getEnabledTicks();
	}
	public String getDurationPerTickAverageDesc()
	{
		return formatNanosAsMillis(this.getDurationPerTickAverage());
	}
	
	public static String formatNanosAsMillis(double nanos)
	{
		// For example, 2,500,000 ns becomes "2.50000 milliseconds".
		double millis = nanos / 1000000.0;
		return String.format("%.5f milliseconds", millis);
	}
	
	public List<String> getTreeDesc()
	{
		return this.tree.render();
	}
	
	// SAMPLES
	public long getSamples() { return this.tree.getCount(); }
	public String getSamplesDesc()
	{
		return String.valueOf(this.getSamples());
	}
	
	// -------------------------------------------- //
	// APPROXIMATION MODE
	// -------------------------------------------- //
	
	private int tickInvocations;
	public int getTickInvocations() { return this.tickInvocations; }
	
	private long tickDuration;
	public long getTickDuration() { return this.tickDuration; }
	
	private boolean approximationRequired;
	public boolean isApproximationRequired() { return this.approximationRequired; }
	
	private long approximationDuration;
	public long getApproximationDuration() { return this.approximationDuration; }
	
	public void updateApproximation()
	{
		// Approximation turns on only after enough measured calls in this tick. The average uses
		// integer division: 900 ns over 3 calls gives 300 ns for each later call.
		if (this.tickInvocations < MConf.get().approximationLimit) return;
		this.approximationRequired = true;
		
		this.approximationDuration = this.tickDuration / this.tickInvocations;
	}
	
	// -------------------------------------------- //
	// TICK RESET
	// -------------------------------------------- //
	
	public void tickReset()
	{
		// Clearing the flag makes the next call be measured again.
		this.tickInvocations = 0;
		this.tickDuration = 0;
		this.approximationRequired = false;
	}
	
	// -------------------------------------------- //
	// COUNTING
	// -------------------------------------------- //
	
	private long depth = 0;
	private long before = 0;
	
	public void setActive(boolean active)
	{
		// StackTracer.LOCK is also held by before and after around this call; Java monitors are
		// reentrant, so taking it again here does not block.
		synchronized(StackTracer.LOCK)
		{
			StackTracer.get().setTimingActive(this, active);
		}
	}
	
	public void before()
	{
		// Nested calls of the same timing only raise the depth, so time spent inside an outer call
		// is not counted twice.
		this.depth += 1;
		if (this.depth != 1) return;
		
		// In approximation mode there is no tracing and no clock read; after adds the average
		// instead.
		if (this.isApproximationRequired()) return;
		
		synchronized(StackTracer.LOCK)
		{
			this.setActive(true);
		}
		
		// The clock is read after activation, so waiting for the lock is not part of the measured
		// time.
		this.before = System.nanoTime();
	}
	
	public void after()
	{
		this.depth -= 1;
		if (this.depth != 0) return;
		
		long duration;
		if (this.isApproximationRequired())
		{
			duration = this.getApproximationDuration();
		}
		else
		{
			// The end time is taken before deactivating, so the lock wait on the way out is left
			// out too.
			long after = System.nanoTime();
			duration = after - this.before;
			
			synchronized(StackTracer.LOCK)
			{
				this.setActive(false);
			}
			// Only measured calls feed the tick totals, so the approximation average comes from
			// real measurements alone.
			this.tickInvocations += 1;
			this.tickDuration += duration;
			
			this.updateApproximation();
		}		
		
		// Both measured and approximated calls add to the overall totals.
		this.invocations += 1;
		this.duration += duration;
	}

	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	// Constructor is private!
	private Timing(Plugin plugin, String category, String action)
	{
		// Plugin
		this.plugin = plugin;
		
		// Category
		if (category == null) throw new NullPointerException("category");
		// category and action must not be null and throw an exception naming the argument; plugin
		// may be null.
		this.category = category;
		
		// Action
		if (action == null) throw new NullPointerException("action");
		this.action = action;
		
		// Hash Code
		this.hashCode = this.hashCodeCalculate();
		
		// Reset
		this.reset();
	}
	
	// -------------------------------------------- //
	// TO STRING
	// -------------------------------------------- //
	
	public String getListLine()
	{
		// Builds one colored row: id in white, duration percent in red, sample count in green,
		// plugin in light purple, category in yellow, action in aqua, joined by spaces.
		List<String> parts = new MassiveList<String>();
		
		String desc;
		ChatColor color;
		
		desc = this.getIdDesc();
		color = ChatColor.WHITE;
		parts.add(color.toString() + desc);
		
		desc = this.getDurationDesc();
		color = ChatColor.RED;
		parts.add(color.toString() + desc);
		
		desc = this.getSamplesDesc();
		color = ChatColor.GREEN;
		parts.add(color.toString() + desc);
		
		desc = this.getPluginDesc(false);
		color = ChatColor.LIGHT_PURPLE;
		parts.add(color.toString() + desc);
		
		if (this.getCategory() != null)
		{
			desc = this.getCategory();
			color = ChatColor.YELLOW;
			parts.add(color.toString() + desc);
		}
		
		if (this.getAction() != null)
		{
			desc = this.getAction();
			color = ChatColor.AQUA;
			parts.add(color.toString() + desc);
		}
		
		return Txt.implode(parts, " ");
	}
	
	@Override
	public String toString()
	{
		// The same row as getListLine with its color codes removed.
		return ChatColor.stripColor(this.getListLine());
	}
}
