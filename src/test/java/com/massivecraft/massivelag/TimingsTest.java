/*
 * Tests timings on one shared server that enables timings after one tick and gathers tasks, the
 * join event and commands. Tests check list filtering, detail output, reset, command measuring and
 * repeating, and where each dev stacktrace comes from. One test starts its own server and reaches
 * a plugin class through that server's loader, because plugin classes there are separate from the
 * test's.
 */
package com.massivecraft.massivelag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Timings through the injected scheduler, plugin loader and command map; measure, repeat, dev. */
public class TimingsTest
{
	private static TestServer server;
	
	@BeforeClass
	public static void start() throws Exception
	{
		// Timings switch on after one tick, so the ticks below are measured.
		server = TestServer.start("\"timingsEnabledDelayTicks\": 1");
		server.ticks(3);
		// The join produces the PlayerJoinEvent row checked below.
		server.run("join Alice");
		server.ticks(20);
	}
	
	@AfterClass
	public static void stop() throws Exception
	{
		server.stop();
	}
	
	@Test
	public void listHasTasksEventsAndCommands() throws Exception
	{
		String list = server.run("ml timings list");
		assertTrue(list, list.startsWith("_____.[ Timing List (page 1/"));
		// Each row shows id, percentage, invocation count, plugin, category and action.
		assertTrue(list, list.split("\n")[1].matches("#\\d+ \\d+\\.\\d\\d% \\d+ MassiveLag \\w+ .+"));
		// The filter word matches without regard to case, so "enginetps" finds EngineTps.
		assertTrue(server.run("ml timings list 1 enginetps").contains(" MassiveLag Task com.massivecraft.massivelag.engine.EngineTps\n"));
		assertTrue(server.run("ml timings list 1 taskping").contains(" MassiveLag Task com.massivecraft.massivelag.engine.TaskPing\n"));
		assertTrue(server.run("ml timings list 1 event").contains(" MassiveLag Event org.bukkit.event.player.PlayerJoinEvent\n"));
		assertTrue(server.run("ml timings list 1 command").contains(" MassiveLag Command ml timings list\n"));
	}
	
	@Test
	public void listRules() throws Exception
	{
		String tasks = server.run("ml timings list 1 task");
		// The header row is skipped, so each remaining row must be a task.
		for (String row : tasks.substring(tasks.indexOf('\n') + 1).split("\n"))
		{
			assertTrue(tasks, row.contains(" Task "));
		}
		// Page 9 is past the last page.
		assertTrue(server.run("ml timings list 9").startsWith("Invalid page. Must be between 1 and "));
	}
	
	@Test
	public void show() throws Exception
	{
		String show = server.run("ml timings show 1");
		String[] lines = show.split("\n");
		assertTrue(show, lines[0].startsWith("_____.[ Timing #"));
		assertEquals("Plugin: MassiveLag 1.0.0", lines[1]);
		assertTrue(show, lines[2].startsWith("Category: ") && lines[3].startsWith("Action: ") && lines[4].startsWith("CPU Usage: "));
		assertTrue(show, lines[5].startsWith("Invocations Total: ") && lines[8].startsWith("Duration Per Tick Average: "));
		
		String range = server.run("ml timings show 0");
		assertTrue(range, range.matches("Use an id between 1 and \\d+\\.\n"));
		assertEquals(range, server.run("ml timings show 99999"));
		// The message's digits are 1 followed by the maximum, so "1 and 40" gives "140" and
		// dropping the first digit leaves 40.
		int max = Integer.parseInt(range.replaceAll("\\D", "").substring(1));
		// Tab completion offers the ids in order, and there are more than 12 of them.
		assertTrue(server.run("tab ml timings show ").startsWith("1 2 3 4 5 6 7 8 9 10 11 12 ") && max > 12);
	}
	
	@Test
	public void reset() throws Exception
	{
		server.ticks(5);
		assertEquals("The timings data was reset/cleared!\n", server.run("ml timings reset"));
		String list = server.run("ml timings list 1 engine");
		for (String row : list.substring(list.indexOf('\n') + 1).split("\n"))
		{
			// After a reset every engine row shows 0.00% and 0 invocations.
			assertTrue(list, row.contains(" 0.00% 0 "));
		}
	}
	
	@Test
	public void measure() throws Exception
	{
		// The measured command runs and prints its own lines inside the report.
		String measure = server.run("ml command measure ml spike 100");
		assertTrue(measure, measure.startsWith("Measuring /ml spike 100 ...\nLocking server thread for 100 millis...\n"));
		assertTrue(measure, measure.contains("\nCommand: ml spike 100\nTime: 1"));
		assertTrue(measure, measure.matches("(?s).*\nStack Tree: \\(\\d+ samples\\)\n.*"));
		// The measured time must cover the 100 ms spike.
		double millis = Double.parseDouble(measure.replaceAll("(?s).*\nTime: ([0-9.]+) milliseconds.*", "$1"));
		assertTrue(millis >= 100);
	}
	
	private static void deep(int depth, long until)
	{
		// The recursion builds a stack about 1500 frames deep, then busy-waits at the bottom until
		// the deadline.
		if (depth > 0) deep(depth - 1, until);
		while (System.nanoTime() < until);
	}
	
	/** A measure that stops while the sampler copies its tree stays stopped: nothing samples into it after. */
	@Test
	public void measureStopsWhileSampling() throws Exception
	{
		// This server has recursion enabled in its stack tree, which makes samples of deep stacks
		// costly to copy.
		TestServer deep = TestServer.start("\"stackTreeRecursion\": true");
		// The class as the new server loaded it, reached only by reflection.
		Class<?> stackTracer = deep.pluginClass("StackTracer");
		Object tracer = stackTracer.getMethod("get").invoke(null);
		for (int i = 0; i < 120; i++)
		{
			stackTracer.getMethod("measureStart").invoke(tracer);
			// About 40 ms on a deep stack, giving the sampler time to be mid-copy when the stop
			// comes.
			deep(1500, System.nanoTime() + 40000000L);
			stackTracer.getMethod("measureStop").invoke(tracer);
			// A later sample, if one came, would have time to arrive here.
			Thread.sleep(20);
			// A second stop must find nothing running.
			assertEquals(null, stackTracer.getMethod("measureStop").invoke(tracer));
		}
		deep.stop();
	}
	
	@Test
	public void repeat() throws Exception
	{
		// Before and after lines frame the three echo replies.
		assertEquals("Before running /ml echo hi 3 times.\nhi\nhi\nhi\nAfter running /ml echo hi 3 times.\n", server.run("ml command repeat 3 ml echo hi"));
		assertEquals("Times must at least be 1.\n", server.run("ml command repeat 0 ml echo hi"));
	}
	
	@Test
	public void devStacktraces() throws Exception
	{
		assertTrue(server.run("ml dev stacktrace command").startsWith("_____.[ Command Stacktrace ]._____\ncom.massivecraft.massivelag.cmd.CmdMassiveLagDevStacktraceCommand.perform"));
		
		// The task trace is only scheduled, so nothing prints until the next tick.
		assertEquals("", server.run("ml dev stacktrace task"));
		String task = server.ticks(1);
		// The trace printed on the tick comes from the scheduler's heartbeat.
		assertTrue(task, task.startsWith("_____.[ Task Stacktrace ]._____\n") && task.contains("CraftScheduler.mainThreadHeartbeat"));
		
		String event = server.run("ml dev stacktrace event");
		// The event is dispatched through the timed executor, which shows in the trace.
		assertTrue(event, event.startsWith("_____.[ Event Stacktrace ]._____\n") && event.contains("MassiveLagEventExecutor.execute"));
		
		server.run("join Bob");
		server.run("perm Bob massivelag.basecommand");
		// The dev commands need their own permission.
		assertEquals("[Bob] You don't have permission to use this command (massivelag.dev).\n", server.run("as Bob ml dev stacktrace command"));
	}
}
