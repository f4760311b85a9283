package com.massivecraft.massivelag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** Redstone list, tp, reset and the limiter. */
public class RedstoneTest
{
	private TestServer server;
	
	@After
	public void stop() throws Exception
	{
		this.server.stop();
	}
	
	@Test
	public void listTpAndReset() throws Exception
	{
		this.server = TestServer.start(null);
		this.server.run("redstone world 8 64 8 LEVER 30");
		this.server.run("redstone world 40 64 8 LEVER 10");
		this.server.run("redstone world -40 64 8 LEVER 4");
		// Another block of the same chunk adds to that chunk's count.
		this.server.run("redstone world -33 64 15 REDSTONE_WIRE");
		assertEquals("_____.[ Redstone Chunks (page 1/1) ]._____\n#1 67% world 0 0 30\n#2 22% world 2 0 10\n#3 11% world -3 0 5\n", this.server.run("ml redstone list"));
		
		this.server.run("join Alice");
		this.server.run("op Alice");
		assertTrue(this.server.run("as Alice ml redstone list").contains("[Alice] #3 11% world -3 0 5 (click: /ml redstone tp world -3 0)\n"));
		
		assertEquals("[Alice] Teleporting to world -3 0.\n", this.server.run("as Alice ml redstone tp world -3 0"));
		// The middle of block -40 8, above the lever on the ground.
		assertEquals("world -39.5 65.0 8.5", this.server.location("Alice"));
		assertEquals("[Alice] The chunk could not be loaded.\n", this.server.run("as Alice ml redstone tp world 100 100"));
		assertEquals("Only players can be teleported.\n", this.server.run("ml redstone tp world 0 0"));
		assertEquals("No world matches \"nowhere\".\n", this.server.run("ml redstone tp nowhere 0 0"));
		
		assertEquals("Reset redstone chunk counts. Removed 45 counts.\n", this.server.run("ml redstone reset"));
		assertEquals("Sorry, no pages available.\n", this.server.run("ml redstone list"));
	}
	
	@Test
	public void limiterBreaksListedBlocksNearby() throws Exception
	{
		this.server = TestServer.start("\"redstoneLimitEnabled\": true, \"redstoneLimitMaxPerTick\": 5, \"redstoneLimitPeriodTicks\": 1000");
		this.server.run("join Alice");
		this.server.run("join Bob");
		this.server.run("op Bob");
		this.server.run("as Bob ml redstone tp world 5 5");
		// The first run of the limiter opens its first period.
		this.server.ticks(2);
		
		// The budget is 5 x 1000 events a chunk: one less breaks nothing.
		this.server.run("redstone world 8 64 8 LEVER 4999");
		assertEquals("", this.server.ticks(1));
		assertEquals("LEVER", this.server.block("world", 8, 64, 8));
		
		String broken = this.server.run("redstone world 8 64 8 LEVER") + this.server.ticks(1);
		assertEquals("[Alice] Nearby Redstone Broke: https://www.docs.example/lag#redstone-limiter\n[effect] sound FIZZ at world 8.5 64.5 8.5\n[effect] particle SMOKE_LARGE x40 at world 8.5 64.5 8.5\n[MassiveLag] Redstone Destroyed: world 8 64 8\n", broken);
		assertEquals("AIR", this.server.block("world", 8, 64, 8));
		
		// A material not in the list is counted but never broken.
		this.server.run("redstone world 100 64 100 STONE 6000");
		assertEquals("", this.server.ticks(1));
		assertEquals("STONE", this.server.block("world", 100, 64, 100));
		assertTrue(this.server.run("ml redstone list").contains("world 6 6 6000"));
	}
}
