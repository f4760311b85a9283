/*
 * Swaps the tile entity lists of worlds for optimized list instances. This happens once for every
 * loaded world when the engine is activated, and again for each world that loads later. Both paths
 * end in injectWorld, which checks the MConf switch and hands the real per-world replacement to
 * MassiveLagNms. When that call reports success, injectWorld logs a line naming the world.
 * replaceList is a reflective helper that puts a MassiveList built from the current list into a
 * list field.
 */
package com.massivecraft.massivelag.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.util.ReflectionUtil;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.nms.MassiveLagNms;

import java.lang.reflect.Field;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.world.WorldLoadEvent;

public class EngineInjectTileEntityLists extends Engine
{

	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static EngineInjectTileEntityLists i = new EngineInjectTileEntityLists();
	public static EngineInjectTileEntityLists get() { return i; }

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void setActiveInner(boolean active)
	{
		// Deactivation returns at once, so nothing here restores lists that were already replaced.
		if ( ! active) return;
		injectAll();
	}

	// -------------------------------------------- //
	// INJECTION
	// -------------------------------------------- //

	@EventHandler(priority = EventPriority.MONITOR)
	public void inject(WorldLoadEvent event)
	{
		// MONITOR priority runs this after the other listeners have handled the load event, so the
		// world is injected in its final loaded state.
		World world = event.getWorld();
		injectWorld(world);
	}

	public static void setList(Field field, Object eworld, List list) { }

	public static boolean replaceList(Field field, Object eworld)
	{
		List before = (List)ReflectionUtil.getField(field, eworld);
		// A field that already holds a MassiveList is left alone and false is returned, so a
		// second call on the same field does not wrap the list again.
		if (before instanceof MassiveList) return false;
		
		MassiveList after = new MassiveList(before);
		ReflectionUtil.setField(field, eworld, after);
		return true;
	}
	
	// -------------------------------------------- //
	// INJECT SPECIFICS
	// -------------------------------------------- //

	public void injectAll()
	{
		for (World world : Bukkit.getWorlds())
		{
			injectWorld(world);
		}
	}

	public boolean injectWorld(World world)
	{
		// With the config switch off, nothing is injected and false is returned, so no log line is
		// written either.
		if ( ! MConf.get().fixTileEntityListsEnabled) return false;
		boolean ret = MassiveLagNms.get().injectTileEntityLists(world);
		if (ret)
		{
			// The world is named through Mixin's alias-or-id lookup on its name.
			String message = Txt.parse("<i>Injected Optimized List<TileEntity> for world <h>%s<i>.",Mixin.getWorldAliasOrId(world.getName()));
			MassiveLag.get().log(message);
		}
		return ret;
	}
}
