// Stand-in server (v1_9_R1), not the real server: runs the plug-in for this project's start and tests.
package org.bukkit.craftbukkit.v1_9_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import me.incomprehendable.dev.pwp.PerWorldPlugins;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_9_R1.command.CraftConsoleSender;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;

/**
 * Start: main(args). Tests: start(dir, pwp), then handle(line) and tick() on the same thread, and stop().
 */
public class CraftServer implements Server
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	// The plug-in replaces these two by reflection, so they are read at each use.
	private CraftScheduler scheduler = new CraftScheduler();
	private SimpleCommandMap commandMap = new SimpleCommandMap(this);
	
	private final File dir;
	private final SimplePluginManager pluginManager = new SimplePluginManager(this);
	private final CraftConsoleSender console = new CraftConsoleSender();
	private final Map<String, CraftWorld> worlds = new LinkedHashMap<String, CraftWorld>();
	// By lower case name.
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private int currentTick = 0;
	private boolean running = true;
	
	private CraftServer(File dir)
	{
		this.dir = dir;
	}
	
	// -------------------------------------------- //
	// START
	// -------------------------------------------- //
	
	/** Options: --dir FOLDER, --pwp PLUGIN@WORLD[,PLUGIN@WORLD...]. Lines of standard input run between ticks. */
	public static void main(String[] args) throws Exception
	{
		File dir = new File(".");
		String pwp = null;
		for (int i = 0; i + 1 < args.length; i += 2)
		{
			if (args[i].equals("--dir")) dir = new File(args[i + 1]);
			if (args[i].equals("--pwp")) pwp = args[i + 1];
		}
		CraftServer server = start(dir, pwp);
		
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() ->
		{
			try
			{
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				for (String line; (line = in.readLine()) != null;) lines.add(line);
			}
			catch (Exception e)
			{
				e.printStackTrace(System.out);
			}
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();
		
		// 20 ticks a second: a tick that takes longer is followed at once by the next.
		while (true)
		{
			long start = System.currentTimeMillis();
			for (String line; server.running && (line = lines.poll()) != null;) server.handle(line);
			if ( ! server.running) System.exit(0);
			server.tick();
			long sleep = start + 50 - System.currentTimeMillis();
			if (sleep > 0) Thread.sleep(sleep);
		}
	}
	
	/** Everything up to "Done" on the calling thread, which becomes the server thread. */
	public static CraftServer start(File dir, String pwp) throws Exception
	{
		dir.mkdirs();
		CraftServer server = new CraftServer(dir);
		Bukkit.setServer(server);
		server.createWorld("world");
		
		// All are loaded, then all enabled.
		List<Plugin> plugins = new ArrayList<Plugin>();
		if (pwp != null)
		{
			PerWorldPlugins perWorldPlugins = (PerWorldPlugins) server.loadPlugin(new PluginDescriptionFile("PerWorldPlugins", "1.2.5", PerWorldPlugins.class.getName()));
			perWorldPlugins.blocked.addAll(Arrays.asList(pwp.split(",")));
			plugins.add(perWorldPlugins);
		}
		try (InputStream in = CraftServer.class.getResourceAsStream("/plugin.yml"))
		{
			plugins.add(server.loadPlugin(new PluginDescriptionFile(in)));
		}
		for (Plugin plugin : plugins)
		{
			server.pluginManager.enablePlugin(plugin);
		}
		
		System.out.println("Done");
		return server;
	}
	
	private Plugin loadPlugin(PluginDescriptionFile description) throws Exception
	{
		Plugin ret = this.pluginManager.loadPlugin(description);
		ret.onLoad();
		return ret;
	}
	
	/** Disables the plug-ins, the last loaded first. */
	public void stop()
	{
		Plugin[] plugins = this.pluginManager.getPlugins();
		for (int i = plugins.length - 1; i >= 0; i--)
		{
			this.pluginManager.disablePlugin(plugins[i]);
		}
		this.running = false;
	}
	
	// -------------------------------------------- //
	// TICK
	// -------------------------------------------- //
	
	public void tick()
	{
		this.scheduler.mainThreadHeartbeat(++this.currentTick);
	}
	
	// -------------------------------------------- //
	// INPUT
	// -------------------------------------------- //
	
	/** One line of input, as typed on the console; a failure is printed. */
	public void handle(String line)
	{
		String[] words = line.trim().split(" +");
		try
		{
			switch (words[0])
			{
				case "":
					break;
				case "join":
					this.join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 50);
					break;
				case "op":
					this.getOnlinePlayer(words[1]).setOp(true);
					break;
				case "perm":
					this.getOnlinePlayer(words[1]).addPermission(words[2]);
					break;
				case "as":
					this.dispatchCommand(this.getOnlinePlayer(words[1]), line.trim().split(" +", 3)[2]);
					break;
				case "world":
					this.createWorld(words[1]);
					break;
				case "redstone":
					Block block = this.getWorld(words[1]).getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
					block.setType(Material.valueOf(words[5]));
					int times = words.length > 6 ? Integer.parseInt(words[6]) : 1;
					for (int i = 0; i < times; i++)
					{
						this.pluginManager.callEvent(new BlockRedstoneEvent(block, 0, 15));
					}
					break;
				case "tab":
					// Not trimmed: a trailing space asks for the next word.
					System.out.println(String.join(" ", this.commandMap.tabComplete(this.console, line.split(" ", 2)[1])));
					break;
				case "stop":
					this.stop();
					break;
				default:
					this.dispatchCommand(this.console, line.trim());
			}
		}
		catch (Throwable e)
		{
			System.out.println("Error handling '" + line + "': " + e);
			e.printStackTrace(System.out);
		}
	}
	
	private void join(String name, int ping)
	{
		CraftPlayer player = new CraftPlayer(name, ping, new Location(this.getWorld("world"), 0, 64, 0));
		this.players.put(name.toLowerCase(), player);
		this.pluginManager.callEvent(new PlayerJoinEvent(player));
	}
	
	private CraftPlayer getOnlinePlayer(String name)
	{
		CraftPlayer ret = this.players.get(name.toLowerCase());
		if (ret == null) throw new IllegalArgumentException("No player " + name + " online");
		return ret;
	}
	
	private void createWorld(String name)
	{
		CraftWorld world = new CraftWorld(name);
		this.worlds.put(name, world);
		// Only WorldLoadEvent is fired here, while CraftBukkit's world creation fires
		// WorldInitEvent before it.
		this.pluginManager.callEvent(new WorldLoadEvent(world));
	}
	
	// -------------------------------------------- //
	// SERVER
	// -------------------------------------------- //
	
	@Override public CraftScheduler getScheduler() { return this.scheduler; }
	@Override public SimplePluginManager getPluginManager() { return this.pluginManager; }
	@Override public List<World> getWorlds() { return new ArrayList<World>(this.worlds.values()); }
	/**
	 * The name must match exactly here, while CraftBukkit keys worlds by lower case name, so any
	 * case of the name finds the world there.
	 */
	@Override public CraftWorld getWorld(String name) { return this.worlds.get(name); }
	@Override public CraftPlayer getPlayerExact(String name) { return this.players.get(name.toLowerCase()); }
	/**
	 * A new copy is made at each call here, while CraftBukkit returns one live, unmodifiable view
	 * of its player list.
	 */
	@Override public Collection<CraftPlayer> getOnlinePlayers() { return new ArrayList<CraftPlayer>(this.players.values()); }
	@Override public CraftConsoleSender getConsoleSender() { return this.console; }
	@Override public File getWorldContainer() { return this.dir; }
	
	@Override
	public Player getPlayer(UUID uuid)
	{
		for (CraftPlayer player : this.players.values())
		{
			if (player.getUniqueId().equals(uuid)) return player;
		}
		return null;
	}
	
	/** An unknown command is answered here. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		if (this.commandMap.dispatch(sender, commandLine)) return true;
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}
}
