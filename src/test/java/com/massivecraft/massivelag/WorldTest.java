/*
 * Drives a test server through console commands and checks its printed text in three cases: tile
 * entity lists per world, blocking by PerWorldPlugins, and a server version with no adapter. Each
 * test starts its own servers and stops them before it ends. Checks on startup output first take
 * the length of the shared output, then read only the text printed after that point.
 */
package com.massivecraft.massivelag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.regex.Pattern;

import org.junit.Test;

/** Tile entity lists, PerWorldPlugins and a server without an adapter. */
public class WorldTest
{
	@Test
	public void tileEntityListsOfEachWorld() throws Exception
	{
		TestServer server = TestServer.start(null);
		assertEquals("[MassiveLag] Injected Optimized List<TileEntity> for world nether.\n", server.run("world nether"));
		server.stop();
		
		int before = TestServer.output().length();
		// With the tile entity fix turned off in the config, loading the same world prints
		// nothing.
		server = TestServer.start("\"fixTileEntityListsEnabled\": false");
		assertEquals("", server.run("world nether"));
		server.stop();
		assertFalse(TestServer.output().substring(before).contains("Injected"));
	}
	
	@Test
	public void perWorldPluginsBlocksInItsWorld() throws Exception
	{
		int before = TestServer.output().length();
		TestServer server = new TestServer(Files.createTempDirectory("massivelag").toFile(), "MassiveLag@world", null);
		assertTrue(TestServer.output().substring(before).contains("[MassiveLag] PerWorldPlugin Integration Chosen: Version 1.2.5"));
		// The command map is injected one tick after the start.
		server.ticks(1);
		server.run("join Alice");
		server.run("op Alice");
		
		assertEquals("[Alice] The plugin MassiveLag is blocked in world world for Alice.\n", server.run("as Alice ml v"));
		assertTrue(server.run("ml v").contains("MassiveLag version 1.0.0"));
		// The plugin's listeners do not run for events in that world.
		server.run("redstone world 8 64 8 LEVER 5");
		server.run("world nether");
		server.run("redstone nether 8 64 8 LEVER 3");
		// Only the nether lever is counted, since the lever in world was placed where the plugin's
		// listeners are blocked.
		assertEquals("_____.[ Redstone Chunks (page 1/1) ]._____\n#1 100% nether 0 0 3\n", server.run("ml redstone list"));
		server.stop();
	}
	
	@Test
	public void withoutAdapterThePluginDisablesItself() throws Exception
	{
		int before = TestServer.output().length();
		// The pattern hides the server's implementation classes, so the plugin finds no adapter
		// for this server.
		TestServer server = new TestServer(Files.createTempDirectory("massivelag").toFile(), null, Pattern.compile("(net\\.minecraft\\.server|org\\.bukkit\\.craftbukkit)\\..*"));
		String started = TestServer.output().substring(before);
		assertTrue(started, started.contains("[MassiveLag] MassiveLag does not support this server version.\n"));
		assertTrue(started, started.contains("[MassiveLag] Thanks and regards, Daxwell.\nDone\n"));
		assertEquals("Unknown command. Type \"/help\" for help.\n", server.run("ml"));
		// Once disabled, the plugin prints nothing over further ticks.
		assertEquals("", server.ticks(2));
		server.stop();
	}
}
