/*
 * Tests statistics on one shared server whose players join with fixed pings. The start waits past
 * the short ping window so that averages exist. The TPS chart is decoded into numbers for its
 * checks. One test builds MPlayer objects directly, without a server, to check the ping
 * comparator.
 */
package com.massivecraft.massivelag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.entity.MPlayer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** TPS, ping, pingtop, the spike monitor and timings enabled. */
public class StatsTest
{
	private static TestServer server;
	
	@BeforeClass
	public static void start() throws Exception
	{
		// The ping window is cut to 2000 ms and the monitor switches on after one tick, so the
		// test waits stay short.
		server = TestServer.start("\"pingCalculateMillis\": 2000, \"monitorEnabledDelayTicks\": 1");
		// The number after the name is the ping this player reports.
		server.run("join Alice 120");
		server.run("op Alice");
		server.run("join Bob 80");
		server.run("perm Bob massivelag.basecommand");
		server.run("perm Bob massivelag.ping");
		// About 70 x 50 ms = 3.5 s, past the 2000 ms window, so Alice and Bob have averages.
		server.ticks(70);
	}
	
	@AfterClass
	public static void stop() throws Exception
	{
		server.stop();
	}
	
	/** The TPS values of a chart, newest first: each column holds the tens above the ones. */
	private static int[] tps(String chart)
	{
		String[] lines = chart.split("\n");
		// The chart has a header, seven rows of filler and two digit rows, for 48 columns in all.
		assertEquals(chart, 10, lines.length);
		for (int i = 1; i <= 7; i++) assertEquals(chart, "################################################", lines[i]);
		int[] ret = new int[48];
		// For example, the chars '2' over '0' give 2 x 10 + 0 = 20.
		for (int i = 0; i < 48; i++) ret[i] = (lines[8].charAt(i) - '0') * 10 + lines[9].charAt(i) - '0';
		return ret;
	}
	
	@Test
	public void tpsShowsHistoryAndDip() throws Exception
	{
		int[] tps = tps(server.run("ml tps"));
		assertTrue(tps[1] >= 15 && tps[1] <= 21);
		assertEquals(0, tps[47]);
		// The plain tps command must print the same chart.
		assertEquals(server.run("ml tps"), server.run("tps"));
		
		// A 2500 ms block on the server thread, followed by ticks so the dip reaches the history.
		server.run("ml spike 2500");
		server.ticks(25);
		tps = tps(server.run("ml tps"));
		// The dip may land in either of the two newest entries.
		assertTrue(Math.min(tps[1], tps[2]) < 10);
		
		String all = server.run("ml tps all");
		assertTrue(all, all.contains("All TPS History") && all.contains("\nServer "));
		assertEquals("No server matches \"nosuchserver\".\n", server.run("ml tps nosuchserver"));
	}
	
	@Test
	public void ping() throws Exception
	{
		server.run("join Carl 90");
		// Carl joined within the 2000 ms window, so no average exists yet.
		assertTrue(server.run("ml ping Carl").contains("Calculating... please wait another"));
		// About 2.5 s pass, so Carl's window is over.
		server.ticks(50);
		assertEquals("_____.[ Carl's Ping ]._____\nPing Average: 90 milliseconds\nPing History: 90 90 ", server.run("ml ping Carl").substring(0, 78));
		assertTrue(server.run("as Alice ml ping").contains("[Alice] Ping Average: 120 milliseconds"));
	}
	
	@Test
	public void pingRules() throws Exception
	{
		// Looking up another player needs ping.other, which Bob lacks.
		assertEquals("[Bob] You don't have permission to use this command (massivelag.ping.other).\n", server.run("as Bob ml ping Alice"));
		assertTrue(server.run("as Bob ml ping").startsWith("[Bob] _____.[ Bob's Ping ]._____\n[Bob] Ping Average: 80"));
		// From the console the player argument is required.
		assertEquals("The player must be given when not run by a player. Use like:\n/ml ping [player=you]\n", server.run("ml ping"));
		assertEquals("No player matches \"Nobody\".\n", server.run("ml ping Nobody"));
	}
	
	@Test
	public void pingtop() throws Exception
	{
		String top = server.run("ml pingtop");
		// Lowest average ping is listed first.
		assertTrue(top, top.startsWith("_____.[ Ping Top (Average 100) (page 1/1) ]._____\n80 Bob\n120 Alice\n"));
		// There is only one page, so page 5 is refused.
		assertEquals("Invalid page. Must be between 1 and 1.\n", server.run("ml pingtop 5"));
	}
	
	@Test
	public void pingtopOrderTreatsEqualPingsAsEqual() throws Exception
	{
		Field mconf = MConf.class.getDeclaredField("i");
		mconf.setAccessible(true);
		// This sets the static instance in this test's own class loader, where no collection was
		// ever activated, so MPlayer can read its settings.
		mconf.set(null, new MConf());
		MPlayer alice = new MPlayer(), bob = new MPlayer();
		alice.addPingHistory(100);
		bob.addPingHistory(100);
		// The comparator is given the current time.
		ComparatorMPlayerPing comparator = new ComparatorMPlayerPing(System.currentTimeMillis());
		assertEquals(0, comparator.compare(alice, alice));
		assertEquals(0, comparator.compare(alice, bob));
		// Equal pings must compare as 0 in both directions.
		assertEquals(0, comparator.compare(bob, alice));
	}
	
	@Test
	public void monitor() throws Exception
	{
		assertTrue(server.run("as Alice ml monitor").contains("monitoring is OFF"));
		// Thresholds below 50 are refused.
		assertTrue(server.run("as Alice ml monitor 30").contains("must be at least 50"));
		assertTrue(server.run("as Alice ml monitor 100").contains("Minimum spike millis is now 100."));
		
		server.run("ml spike 300");
		// The spike is reported on the next tick, to the players who turned monitoring on.
		String report = server.ticks(1);
		assertTrue(report, report.startsWith("[Alice] _____.[ MassiveLag Spike Monitor ]._____\n[Alice] Tick Length: "));
		// The tick length is pulled out of the report and must cover the 300 ms spike.
		assertTrue(report, Integer.parseInt(report.replaceAll("(?s).*Tick Length: (\\d+) milliseconds.*", "$1")) >= 300);
		assertTrue(report, report.contains("[Alice] TPS Reduction: ") && report.contains("[Alice] Stack Tree: ("));
		
		// A threshold of 0 turns monitoring off, so the next spike sends Alice nothing.
		server.run("as Alice ml monitor 0");
		server.run("ml spike 300");
		assertFalse(server.ticks(1).contains("[Alice]"));
	}
	
	@Test
	public void timingsEnabled() throws Exception
	{
		assertEquals("Timings are currently ENABLED.\n", server.run("ml timings enabled"));
		assertEquals("Timings are now DISABLED.\n", server.run("ml timings enabled no"));
		assertEquals("Timings are already DISABLED.\n", server.run("ml timings enabled no"));
		// Timings are switched back on, since the other tests share this server.
		server.run("ml timings enabled yes");
	}
	
	static UUID uuid(String name)
	{
		// A name-based UUID of "OfflinePlayer:" plus the name; StoreTest uses it to find a
		// player's file.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
