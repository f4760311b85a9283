/*
 * Starts one server for the whole class, and every test below shares it, along with the players
 * and permissions granted at the start. One test instead launches the server as a separate JVM to
 * check the real console path from start to stop. The others check startup output, help, echo,
 * spike, usage and version replies.
 */
package com.massivecraft.massivelag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The start, help, echo, spike and version. */
public class StartTest
{
	private static TestServer server;
	/**
	 * Only the output printed during startup, captured once for the injection check.
	 */
	private static String started;
	
	@BeforeClass
	public static void start() throws Exception
	{
		int before = TestServer.output().length();
		server = TestServer.start(null);
		started = TestServer.output().substring(before);
		server.ticks(2);
		server.run("join Bob");
		// Bob gets the base and echo permissions but not echo.custom, while Carl gets none, so the
		// refusal test can hit both checks.
		server.run("perm Bob massivelag.basecommand");
		server.run("perm Bob massivelag.echo");
		server.run("join Carl");
	}
	
	@AfterClass
	public static void stop() throws Exception
	{
		server.stop();
	}
	
	@Test
	public void startInjectsBeforeDone() throws Exception
	{
		int injected = started.indexOf("[MassiveLag] Injected Optimized List<TileEntity> for world world.");
		// The injection message must appear, and it must come before the server prints Done.
		assertTrue(started, injected >= 0 && injected < started.indexOf("Done"));
	}
	
	@Test
	public void startAndStopAsProcess() throws Exception
	{
		File dir = Files.createTempDirectory("massivelag").toFile();
		// Same class path as the tests, running the server's main class on a fresh folder.
		Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "org.bukkit.craftbukkit.v1_9_R1.CraftServer", "--dir", dir.getPath()).redirectErrorStream(true).start();
		// Console input: one command, then stop, so the process ends by itself.
		process.getOutputStream().write("ml echo\nstop\n".getBytes("UTF-8"));
		process.getOutputStream().flush();
		// waitFor returns false if 60 seconds pass first, which fails the test.
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		String output = new String(TestServer.readAll(process.getInputStream()), "UTF-8");
		// The echo reply must be the last output, after startup finished.
		assertTrue(output, output.endsWith("Done\nPong!\n"));
		assertEquals(0, process.exitValue());
	}
	
	@Test
	public void helpListsVisibleChildren() throws Exception
	{
		String help = server.run("ml");
		assertTrue(help, help.contains("/ml tps") && help.contains("/ml timings") && help.contains("/ml v"));
		// The dev command stays out of the help listing.
		assertFalse(help, help.contains("dev"));
		// The full command name is an alias giving identical help.
		assertEquals(help, server.run("massivelag"));
	}
	
	@Test
	public void echo() throws Exception
	{
		assertEquals("Pong!\n", server.run("ml echo"));
		assertEquals("hello\n", server.run("echo hello"));
	}
	
	@Test
	public void echoRefusals() throws Exception
	{
		// Bob may echo, but custom text needs the further permission.
		assertEquals("[Bob] You don't have permission to use this command (massivelag.echo.custom).\n", server.run("as Bob ml echo hello"));
		assertEquals("[Carl] You don't have permission to use this command (massivelag.basecommand).\n", server.run("as Carl ml echo"));
	}
	
	@Test
	public void spike() throws Exception
	{
		long before = System.currentTimeMillis();
		// The spike blocks the calling thread, which is the server thread, so the elapsed time
		// checked next is at least 200 ms.
		assertEquals("Locking server thread for 200 millis...\n... lock completed :)\n", server.run("ml spike 200"));
		assertTrue(System.currentTimeMillis() - before >= 200);
		// Both 0 and 20000 fall outside the accepted range.
		assertEquals("Invalid millis.\n", server.run("ml spike 0"));
		assertEquals("Invalid millis.\n", server.run("ml spike 20000"));
		assertEquals("\"abc\" is not a number.\n", server.run("ml spike abc"));
	}
	
	@Test
	public void missingArgumentShowsUsage() throws Exception
	{
		assertEquals("Too few arguments. Use like:\n/ml command measure <command>\n", server.run("ml command measure"));
	}
	
	@Test
	public void version() throws Exception
	{
		String version = server.run("ml v");
		assertTrue(version, version.contains("MassiveLag version 1.0.0"));
		assertEquals(version, server.run("ml version"));
	}
}
