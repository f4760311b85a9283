/*
 * Bridges to server internals that differ between server versions. pick tries each concrete
 * subclass and keeps the first one that constructs; subclasses supply ping, world conversion and a
 * replacement scheduler. The base class does the reflective injection: it swaps the server's
 * "scheduler" and "commandMap" fields for timed replacements, installs the plugin loader and wraps
 * each world's tile entity collections in MassiveList or MassiveSet.
 */
package com.massivecraft.massivelag.nms;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.collections.MassiveSet;
import com.massivecraft.massivecore.util.ReflectionUtil;
import com.massivecraft.massivelag.inject.command.MassiveLagCommandMap;
import com.massivecraft.massivelag.inject.event.MassiveLagPluginLoader;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public abstract class MassiveLagNms
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static MassiveLagNms i = null;
	/**
	 * Returns null until pick succeeds. MassiveLagCommandMap and the scheduler subclasses call it
	 * in their field initializers, so pick must run before any injection.
	 */
	public static MassiveLagNms get() { return i; }
	
	public static boolean pick()
	{
		// Each subclass refers to classes of one server version, so on any other version its
		// construction throws and the Throwable is swallowed. The order tried is 1.9 R1, then 1.8
		// R3, R2 and R1, then 1.7 R4; the result is false if none fits.
		try { i = new MassiveLagNms19R1(); return true; } catch (Throwable e) { }
		try { i = new MassiveLagNms18R3(); return true; } catch (Throwable e) { }
		try { i = new MassiveLagNms18R2(); return true; } catch (Throwable e) { }
		try { i = new MassiveLagNms18R1(); return true; } catch (Throwable e) { }
		try { i = new MassiveLagNms17R4(); return true; } catch (Throwable e) { }
		return false;
	}
	
	// -------------------------------------------- //
	// NATIVE
	// -------------------------------------------- //
	
	public MassiveLagNms(Class<?> worldClass, String ... tileEntityListFieldNames)
	{
		// Names that the world class does not declare are dropped, so this list can be shorter
		// than the names given, or empty.
		this.tileEntityListFields = createTileEntityListFields(worldClass, tileEntityListFieldNames);
	}
	
	public abstract int getPing(Player player);

	// -------------------------------------------- //
	// INJECT - TILE ENTITY LISTS
	// -------------------------------------------- //
	
	private final List<Field> tileEntityListFields;
	public List<Field> getTileEntityListFields() { return this.tileEntityListFields; }
	
	public static List<Field> createTileEntityListFields(Class<?> worldClass, String ... names)
	{
		List<Field> ret = new MassiveList<Field>();
		
		for (String name : names)
		{
			Field field = createTileEntityListField(worldClass, name);
			// Given "tileEntityList" and "h" where only the first exists, the result holds one
			// field.
			if (field != null) ret.add(field);
		}
		
		return ret;
	}
	
	public static Field createTileEntityListField(Class<?> worldClass, String name)
	{
		try
		{
			Field ret = worldClass.getDeclaredField(name);
			// We might need to make it a bit more accessible at least.
			ReflectionUtil.makeAccessible(ret);
			return ret;
		}
		catch (Exception e) { return null; }
	}
	
	public boolean injectTileEntityLists(World world)
	{
		return replaceTileEntityCollections(world, this.getTileEntityListFields());
	}
	
	public boolean replaceTileEntityCollections(World world, Iterable<Field> fields)
	{
		boolean ret = false;
		for (Field field : fields)
		{
			// The non-short-circuit |= processes every field; the result is true if at least one
			// was replaced.
			ret |= replaceTileEntityCollection(world, field);
		}
		return ret;
	}
	
	public boolean replaceTileEntityCollection(World world, Field field)
	{
		// 1 - Get the nms world
		Object eworld = this.getWorldServer(world);
		
		// 2 - Get the tile entity list/set field and wrap it if not already wrapped
		Object before = ReflectionUtil.getField(field, eworld);
		// An instance that is already wrapped makes repeated injection a no-op that returns false.
		if (before instanceof List)
		{
			if (before instanceof MassiveList) return false;
			// The world's field is pointed at a new MassiveList built from the old list.
			MassiveList after = new MassiveList((List)before);
			ReflectionUtil.setField(field, eworld, after);
			return true;
		}
		else if (before instanceof Set)
		{
			if (before instanceof MassiveSet) return false;
			MassiveSet after = new MassiveSet((Set)before);
			ReflectionUtil.setField(field, eworld, after);
			return true;
		}
		else
		{
			// A null value or a collection that is neither a List nor a Set is left in place.
			return false;
		}
		
	}
	
	// -------------------------------------------- //
	// WORLD CONVERTER
	// -------------------------------------------- //
	
	public abstract Object getCraftWorld(World world);
	public abstract Object getWorldServer(Object craftWorld);
	
	public Object getWorldServer(World world)
	{
		Object craftWorld = this.getCraftWorld(world);
		return this.getWorldServer(craftWorld);
	}
	
	// -------------------------------------------- //
	// INJECT - SCHEDULER
	// -------------------------------------------- //
	
	public Object getActiveScheduler()
	{
		Server server = Bukkit.getServer();
		// Reads the field named "scheduler" declared on the server's runtime class.
		return ReflectionUtil.getField(server.getClass(), "scheduler", server);
	}
	
	public void setActiveScheduler(Object scheduler)
	{
		Server server = Bukkit.getServer();
		ReflectionUtil.setField(server.getClass(), "scheduler", server, scheduler);
	}
	
	public abstract Object createScheduler();
	
	public void injectScheduler()
	{
		// The new scheduler reads the active one while it is being constructed, so it has to be
		// created before the field is overwritten.
		this.setActiveScheduler(this.createScheduler());
	}
	
	// -------------------------------------------- //
	// INJECT - COMMANDS
	// -------------------------------------------- //
	
	public Object getActiveCommandMap()
	{
		Server server = Bukkit.getServer();
		return ReflectionUtil.getField(server.getClass(), "commandMap", server);
	}
	
	public void setActiveCommandMap(Object commandMap)
	{
		Server server = Bukkit.getServer();
		ReflectionUtil.setField(server.getClass(), "commandMap", server, commandMap);
	}
	
	public void injectCommandMap()
	{
		// Like the scheduler, the new map copies the active map's fields before it replaces it.
		this.setActiveCommandMap(new MassiveLagCommandMap());
	}
	
	// -------------------------------------------- //
	// INJECT - EVENT HANDLING
	// -------------------------------------------- //
	
	public void injectPluginLoader()
	{
		new MassiveLagPluginLoader().inject();
	}
	
}
