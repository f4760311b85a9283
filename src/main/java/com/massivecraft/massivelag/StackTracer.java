package com.massivecraft.massivelag;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.collections.MassiveSet;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivelag.cmd.CmdMassiveLagCommandMeasure;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.inject.event.MassiveLagEventExecutor;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * On its own thread, samples the server thread's stack every STACK_TRACER_MILLISECONDS and adds
 * each sample to the tick tree, the measure tree while measuring, and each active timing's tree.
 */
public class StackTracer implements Runnable
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	public static final Object LOCK = new Object();
	
	/**
	 * One worker thread, and fixed-rate runs never overlap, so update() never runs concurrently
	 * with itself.
	 */
	private static final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			return new Thread(r, "MassiveLag StackTracer");
		}
	});
	
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	public static final StackTracer i = new StackTracer(Thread.currentThread());
	/**
	 * The instance is created when this class first loads and takes the loading thread as the
	 * server thread, so first access must happen on the main thread.
	 */
	public static StackTracer get() { return i; }
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	protected final Thread serverThread;
	public Thread getServerThread() { return this.serverThread; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public StackTracer(Thread serverThread)
	{
		this.serverThread = serverThread;
	}
	
	// -------------------------------------------- //
	// ACTIVE TIMINGS
	// -------------------------------------------- //
	
	protected Set<Timing> activeTimings = new MassiveSet<Timing>();
	
	public void setTimingActive(Timing timing, boolean active)
	{
		// update() holds the same LOCK while it captures the stack and copies this set, so each
		// sample sees one consistent active set.
		synchronized (LOCK)
		{
			if (active)
			{
				this.activeTimings.add(timing);
			}
			else
			{
				this.activeTimings.remove(timing);
			}
		}
	}
	
	// -------------------------------------------- //
	// TICK TREE
	// -------------------------------------------- //
	
	private volatile StackTree tickTree = new StackTree();
	public synchronized StackTree getTickTree()
	{
		StackTree ret = this.tickTree;
		this.tickTree = new StackTree();
		return ret;
	}
	
	// -------------------------------------------- //
	// MEASURE
	// -------------------------------------------- //
	
	private volatile StackTree measureTree = null;
	
	// -------------------------------------------- //
	// FILTERED CLASS NAMES
	// -------------------------------------------- //
	
	public static final String CLASS_NAME_TIMING = Timing.class.getName();
	public static final String CLASS_NAME_MASSIVE_LAG_EVENT_EXECUTOR = MassiveLagEventExecutor.class.getName();
	public static final String CLASS_NAME_MEASURECOMMAND = CmdMassiveLagCommandMeasure.class.getName();
	
	// -------------------------------------------- //
	// STATIC INIT
	// -------------------------------------------- //
	
	static
	{
		// executor and i are declared above, so both are initialized here; sampling starts at once
		// and repeats every 10 ms from class load.
		executor.scheduleAtFixedRate(i, 0, MassiveLag.STACK_TRACER_MILLISECONDS, TimeUnit.MILLISECONDS);
	}
	
	// Ends the sampling thread when the plugin is disabled, so it does not outlive the plugin.
	public static void shutdown()
	{
		executor.shutdown();
	}
	
	// -------------------------------------------- //
	// MEASURE
	// -------------------------------------------- //
	
	public synchronized void measureStart()
	{
		// A fresh tree, so samples taken before this call are not included.
		this.measureTree = new StackTree();
	}
	
	public synchronized StackTree measureStop()
	{
		// Returns null if no measurement was started.
		StackTree ret = this.measureTree;
		this.measureTree = null;
		return ret;
	}
	
	// -------------------------------------------- //
	// CORE
	// -------------------------------------------- //
	
	@Override
	public void run()
	{
		try
		{
			// Everything is caught because an exception escaping a fixed-rate task would cancel
			// all later runs.
			this.update();
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
	
	public void update()
	{
		List<StackTraceElement> stackTrace;
		Set<Timing> activeTimings;
		
		synchronized (LOCK)
		{
			// Stack and active set are read under one lock so they describe the same moment.
			stackTrace = MUtil.getStackTrace(this.getServerThread());
			
			activeTimings = new MassiveSet<Timing>(this.activeTimings);
		}
		
		// Samples whose top frame belongs to MassiveLag's own instrumentation are dropped.
		if ( ! isInteresting(stackTrace)) return;
		
		// Reverse the stack trace
		Collections.reverse(stackTrace);
		
		// Filter recursion
		if ( ! MConf.get().stackTreeRecursion)
		{
			// Keeps only the first, outermost occurrence of each repeated frame.
			stackTrace = removeRecursion(stackTrace);
		}
		
		// Add stack trace to ticktree
		StackTree tree;
		
		// Copy-on-write: the tree is copied, extended, then published through the volatile field,
		// so readers never see one half modified. This holds the same lock as getTickTree,
		// measureStart and measureStop, so their swaps never fall in between.
		synchronized (this)
		{
			tree = this.tickTree;
			tree = tree.copy();
			tree.addElements(stackTrace);
			this.tickTree = tree;
			
			// Add stack trace to measuretree
			tree = this.measureTree;
			if (tree != null)
			{
				tree = tree.copy();
				tree.addElements(stackTrace);
				this.measureTree = tree;
			}
		}
		
		// Add stack trace to each of the active timings
		for (Timing timing : activeTimings)
		{
			// Same copy-and-publish as above, per timing, under the timing's lock that reset() holds.
			synchronized (timing)
			{
				tree = timing.tree;
				tree = tree.copy();
				tree.addElements(stackTrace);
				timing.tree = tree;
			}
		}
    }
	
	// -------------------------------------------- //
	// UTILS
	// -------------------------------------------- //
	
	// Keeps only the first occurrence of each element
	public static List<StackTraceElement> removeRecursion(List<StackTraceElement> stackTrace)
	{
		// E.g. [a, b, a, c] becomes [a, b, c]; frames are equal only when class, method, file and
		// line all match.
		List<StackTraceElement> ret = new MassiveList<>();
		Set<StackTraceElement> visited = new HashSet<>();
		for (StackTraceElement element : stackTrace)
		{
			// Is there any recursion?
			if (visited.contains(element)) continue;
			
			// If this is new
			ret.add(element);
			visited.add(element);
		}
		return ret;
	}
	
	public static boolean isInteresting(List<StackTraceElement> stackTrace)
	{
		// Only the top frame, index 0, decides; an empty trace is skipped.
		if (stackTrace.isEmpty()) return false;
		StackTraceElement element = stackTrace.get(0);
		return isInteresting(element);
	}
	
	/**
	 * False for the profiler's own frames: Timing before/after, the event executor's execute and
	 * the measure command, so their cost is not recorded.
	 */
	public static boolean isInteresting(StackTraceElement element)
	{
		String className = element.getClassName();
		String methodName = element.getMethodName();
		
		// Filter Timing...
		if (className.equals(CLASS_NAME_TIMING) && (methodName.equals("before") || methodName.equals("after"))) return false;

		// Filter MassiveLagEventExecutor
		if (className.equals(CLASS_NAME_MASSIVE_LAG_EVENT_EXECUTOR) && methodName.equals("execute")) return false;
		
		// Filter /...measure
		if (className.equals(CLASS_NAME_MEASURECOMMAND)) return false;
		
		// If still here..
		return true;
	}

}
