package com.massivecraft.massivelag;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Starts the stand-in server with the plugin in-process, in a class loader of its own, so every start has fresh
 * static state, as a new server process would. Classes named by the hidden pattern are kept out of the plugin's sight. Each line is handled on the calling thread, which is the server
 * thread, and what it printed is returned.
 */
public class TestServer
{
	// -------------------------------------------- //
	// OUTPUT
	// -------------------------------------------- //
	
	private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static
	{
		System.setOut(new PrintStream(out, true));
	}
	
	public static String output()
	{
		return out.toString();
	}
	
	// -------------------------------------------- //
	// START
	// -------------------------------------------- //
	
	public final File dir;
	private final Object server;
	
	public TestServer(File dir, String pwp, Pattern hidden) throws Exception
	{
		this.dir = dir;
		List<URL> urls = new ArrayList<>();
		for (String path : System.getProperty("java.class.path").split(File.pathSeparator))
		{
			urls.add(new File(path).toURI().toURL());
		}
		URL[] path = urls.toArray(new URL[0]);
		ClassLoader loader = new URLClassLoader(path, null)
		{
			// With hidden classes, the plugin's own classes come from a loader of their own that cannot see them.
			private final ClassLoader plugin = hidden == null ? null : new URLClassLoader(path, this)
			{
				@Override
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
				{
					if (hidden.matcher(name).matches()) throw new ClassNotFoundException(name);
					if ( ! name.startsWith("com.massivecraft.massivelag.")) return super.loadClass(name, resolve);
					synchronized (this.getClassLoadingLock(name))
					{
						Class<?> ret = this.findLoadedClass(name);
						return ret != null ? ret : this.findClass(name);
					}
				}
			};
			
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
			{
				if (this.plugin != null && name.startsWith("com.massivecraft.massivelag.")) return this.plugin.loadClass(name);
				return super.loadClass(name, resolve);
			}
		};
		Class<?> craftServer = loader.loadClass("org.bukkit.craftbukkit.v1_9_R1.CraftServer");
		this.server = craftServer.getMethod("start", File.class, String.class).invoke(null, dir, pwp);
	}
	
	/** Starts in a new folder, with these MConf values (JSON fields) stored before the start. */
	public static TestServer start(String mconf) throws Exception
	{
		File dir = Files.createTempDirectory("massivelag").toFile();
		if (mconf != null) writeMConf(dir, "{" + mconf + "}");
		return new TestServer(dir, null, null);
	}
	
	public static void writeMConf(File dir, String json) throws Exception
	{
		File file = new File(dir, "mstore/massivelag_mconf/instance.json");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), json.getBytes("UTF-8"));
	}
	
	public static byte[] readAll(InputStream in) throws Exception
	{
		ByteArrayOutputStream ret = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;) ret.write(buffer, 0, n);
		return ret.toByteArray();
	}
	
	public static String read(File dir, String path) throws Exception
	{
		return new String(Files.readAllBytes(new File(dir, path).toPath()), "UTF-8");
	}
	
	// -------------------------------------------- //
	// DRIVE
	// -------------------------------------------- //
	
	private Object call(String name, Object... args) throws Exception
	{
		for (Method method : this.server.getClass().getMethods())
		{
			if (method.getName().equals(name) && method.getParameterCount() == args.length) return method.invoke(this.server, args);
		}
		throw new NoSuchMethodException(name);
	}
	
	/** Handles one input line, as typed on the server's console, and returns what it printed. */
	public String run(String line) throws Exception
	{
		int before = output().length();
		this.call("handle", line);
		return output().substring(before);
	}
	
	/** Runs ticks at the server's pace of 20 a second and returns what they printed. */
	public String ticks(int count) throws Exception
	{
		int before = output().length();
		for (int i = 0; i < count; i++)
		{
			this.call("tick");
			Thread.sleep(50);
		}
		return output().substring(before);
	}
	
	/** The material of a block, read from the server. */
	public String block(String world, int x, int y, int z) throws Exception
	{
		Object w = this.call("getWorld", world);
		Object block = w.getClass().getMethod("getBlockAt", int.class, int.class, int.class).invoke(w, x, y, z);
		return block.getClass().getMethod("getType").invoke(block).toString();
	}
	
	/** Where a player is, as "world x y z". */
	public String location(String player) throws Exception
	{
		Object p = this.call("getPlayerExact", player);
		return p.getClass().getMethod("getLocation").invoke(p).toString();
	}
	
	/** A class of the plugin, as this server loaded it. */
	public Class<?> pluginClass(String name) throws Exception
	{
		return this.server.getClass().getClassLoader().loadClass("com.massivecraft.massivelag." + name);
	}
	
	public void stop() throws Exception
	{
		this.call("stop");
	}
}
