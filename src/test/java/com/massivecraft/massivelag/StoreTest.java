/*
 * Runs a server, changes one player setting and one config setting by command, and stops it. It
 * then edits the stored config on disk and starts a new server on the same folder. The checks
 * confirm that both command changes were read back, that the disk edit survived the second stop,
 * and that a player reset to defaults leaves no file.
 */
package com.massivecraft.massivelag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/** Settings and data kept in mstore/ through a restart. */
public class StoreTest
{
	@Test
	public void keptThroughRestart() throws Exception
	{
		TestServer server = TestServer.start(null);
		File dir = server.dir;
		// Player data is stored in one JSON file per player, named by UUID.
		String alice = "mstore/massivelag_mplayer/" + StatsTest.uuid("Alice") + ".json";
		server.run("join Alice");
		server.run("op Alice");
		server.run("as Alice ml monitor 100");
		server.run("ml timings enabled no");
		server.ticks(2);
		// The file is read after the two ticks above, while the server still runs.
		assertTrue(TestServer.read(dir, alice).contains("\"monitorMillis\": 100"));
		server.stop();
		
		// Written with the defaults on the first start, with the change made since.
		String mconf = TestServer.read(dir, "mstore/massivelag_mconf/instance.json");
		// timingsEnabled comes from the command, while the ping window keeps its default, since no
		// config was written before the first start.
		assertTrue(mconf, mconf.contains("\"timingsEnabled\": false") && mconf.contains("\"pingCalculateMillis\": 60000"));
		// The file is edited while no server runs, so the next start loads the edit.
		TestServer.writeMConf(dir, mconf.replace("\"redstoneLimitEnabled\": false", "\"redstoneLimitEnabled\": true"));
		
		// A new server on the same folder reads what the first one stored.
		server = new TestServer(dir, null, null);
		server.run("join Alice");
		server.run("op Alice");
		assertEquals("Timings are currently DISABLED.\n", server.run("ml timings enabled"));
		assertTrue(server.run("as Alice ml monitor").contains("Minimum spike millis is 100."));
		// This returns the threshold to its default, which the missing-file check below depends
		// on.
		server.run("as Alice ml monitor 0");
		server.ticks(2);
		server.stop();
		
		// The disk edit is kept when the server saves again.
		assertTrue(TestServer.read(dir, "mstore/massivelag_mconf/instance.json").contains("\"redstoneLimitEnabled\": true"));
		// A player back at the defaults has no file.
		assertFalse(new File(dir, alice).exists());
	}
}
