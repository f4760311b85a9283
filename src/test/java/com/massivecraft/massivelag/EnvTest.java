/*
 * Tests the environment report end to end on a started server. They also unit-test the static
 * helper that pulls values out of command output, and the byte and hertz types that read and show
 * sizes with units.
 */
package com.massivecraft.massivelag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.massivecraft.massivelag.cmd.type.TypeLongBytes;
import com.massivecraft.massivelag.cmd.type.TypeLongHerz;
import com.massivecraft.massivelag.env.EnvAbstractCommand;

import org.junit.Test;

/** The environment facts and the rules they are read with. */
public class EnvTest
{
	@Test
	public void environmentListsEveryFact() throws Exception
	{
		TestServer server = TestServer.start(null);
		int before = TestServer.output().length();
		server.run("ml environment");
		// The facts are gathered and sent off the server thread.
		for (int i = 0; i < 600 && ! TestServer.output().substring(before).contains("Disc Size: "); i++) Thread.sleep(50);
		// Output printed before the command is cut away, so only this command's reply is checked;
		// the wait above gives up after 600 x 50 ms, about 30 seconds.
		String env = TestServer.output().substring(before);
		server.stop();
		
		String[] lines = env.split("\n");
		// That is one header line plus the 15 facts named below.
		assertEquals(env, 16, lines.length);
		assertEquals("_____.[ MassiveLag Environment ]._____", lines[0]);
		String[] names = {"OS Name", "OS Version", "OS Arch", "Java VM", "Java Version", "Java Vendor", "Runtime Processors", "Runtime Memory", "CPU Name", "CPU Speed", "CPU Physical", "CPU Logical", "RAM Size", "RAM Speed", "Disc Size"};
		// Each fact is offset by one, because index 0 holds the header.
		for (int i = 0; i < names.length; i++) assertTrue(env, lines[i + 1].startsWith(names[i] + ": "));
		// Index 5 is the fifth name, Java Version, and it must show exactly this JVM's property.
		assertEquals(env, "Java Version: " + System.getProperty("java.version"), lines[5]);
		// Digits with optional decimals and an optional unit letter before B, such as 512B or
		// 1.5GB.
		assertTrue(env, lines[8].matches("Runtime Memory: \\d+(\\.\\d+)?[KMGT]?B"));
		// Disc size may also be reported as Unknown.
		assertTrue(env, lines[15].matches("Disc Size: (\\d+(\\.\\d+)?[KMGT]?B|Unknown)"));
	}
	
	@Test
	public void commandOutputIsReadByKeyAndRegex()
	{
		String output = "processor\t: 0\nmodel name\t: AMD EPYC\ncpu MHz\t\t: 2596.100\n";
		// Key matching ignores case, so "Model Name" finds "model name" and returns the text after
		// its colon.
		assertEquals("AMD EPYC", EnvAbstractCommand.handle(output, true, "Model Name", null));
		// The regex's first group is kept, so "2596.100" becomes "2596".
		assertEquals("2596", EnvAbstractCommand.handle(output, true, "cpu mhz", "^(\\d+)\\..*$"));
		// A key absent from every line gives null.
		assertNull(EnvAbstractCommand.handle(output, true, "bogomips", null));
		// Not linewise, the key must start the whole text.
		assertNull(EnvAbstractCommand.handle(output, false, "model name", null));
		// Without a key the regex runs on the whole text, and its group gives "2904 Mhz".
		assertEquals("2904 Mhz", EnvAbstractCommand.handle("A ~2904 Mhz", false, null, "^.*~(.+)$"));
		assertNull(EnvAbstractCommand.handle(null, true, null, null));
	}
	
	@Test
	public void sizesReadAndShownWithUnits() throws Exception
	{
		// Units are binary here: 2.5 x 1024 = 2560.
		assertEquals(Long.valueOf(2560), TypeLongBytes.get().read("2.5K"));
		// A space and a trailing B are accepted: 10 x 1024 x 1024 = 10485760.
		assertEquals(Long.valueOf(10485760), TypeLongBytes.get().read("10 MB"));
		// 1536 / 1024 = 1.5, and values below 1024 keep a plain B.
		assertEquals("1.5KB", TypeLongBytes.get().getVisual(1536L));
		assertEquals("512B", TypeLongBytes.get().getVisual(512L));
		// Hertz uses 1000 per step, so 1500 reads back as 1.5KHz.
		assertEquals("1.5KHz", TypeLongHerz.get().getVisual(TypeLongHerz.get().read("1500")));
	}
}
