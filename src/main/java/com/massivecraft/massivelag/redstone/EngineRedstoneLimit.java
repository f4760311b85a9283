/*
 * Limits redstone activity per chunk. Each BlockRedstoneEvent raises a chunk counter. Once that
 * counter reaches the period in ticks times the maximum per tick, a block of a configured
 * breakable material is broken on a later scheduler tick, with a nearby message, sound, smoke and
 * an optional log line. run() clears every counter, so the limit holds per window only when run()
 * is called once every getPeriod() ticks.
 */
package com.massivecraft.massivelag.redstone;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.SoundEffect;
import com.massivecraft.massivecore.particleeffect.ParticleEffect;
import com.massivecraft.massivecore.ps.PS;
import com.massivecraft.massivecore.ps.PSFormatHumanSpace;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.entity.MConf;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.mutable.MutableInt;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockRedstoneEvent;

public class EngineRedstoneLimit extends Engine
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static EngineRedstoneLimit i = new EngineRedstoneLimit();
	public static EngineRedstoneLimit get() { return i; }
	
	// -------------------------------------------- //
	// PERIOD
	// -------------------------------------------- //
	
	public Long getPeriod()
	{
		// The period is read from config on every call, so config changes take effect without a
		// restart.
		return (long) MConf.get().redstoneLimitPeriodTicks;
	}
	
	// -------------------------------------------- //
	// DATA
	// -------------------------------------------- //
	
	// Per Chunk
	protected Map<RedstoneChunk, MutableInt> chunkToCount = new HashMap<RedstoneChunk, MutableInt>();
	public Map<RedstoneChunk, MutableInt> getChunkToCount() { return this.chunkToCount; }
	
	public MutableInt getCount(RedstoneChunk redstoneChunk)
	{
		MutableInt ret = this.chunkToCount.get(redstoneChunk);
		if (ret == null)
		{
			ret = new MutableInt(0);
			this.chunkToCount.put(redstoneChunk, ret);
		}
		return ret;
	}
	public MutableInt getCount(Block block)
	{
		RedstoneChunk redstoneChunk = new RedstoneChunk(block);
		return this.getCount(redstoneChunk);
	}
	
	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //
	
	public void run()
	{
		// Clearing the map, rather than zeroing each value, both resets the window and drops
		// chunks that have gone quiet.
		this.chunkToCount.clear();
	}
	
	// -------------------------------------------- //
	// LISTENER
	// -------------------------------------------- //
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void redstone(BlockRedstoneEvent event)
	{
		if (!MConf.get().redstoneLimitEnabled) return;
		
		// Find Chunk Limit
		int redstoneLimitTicks = MConf.get().redstoneLimitPeriodTicks;
		// A period or per-tick maximum of zero or less switches the limit off.
		if (redstoneLimitTicks <= 0) return;
		int redstoneLimitMaxPerTick = MConf.get().redstoneLimitMaxPerTick;
		if (redstoneLimitMaxPerTick <= 0) return;
		// Example: a period of 20 ticks and a maximum of 5 per tick give 100 events allowed per
		// chunk per window.
		int redstoneLimitMax = redstoneLimitTicks * redstoneLimitMaxPerTick;
		
		// Count
		Block block = event.getBlock();
		
		MutableInt count = this.getCount(block);
		count.add(1);
		
		// With a limit of 100, events 1 to 99 return here, and the 100th event goes on to the
		// material check.
		if (count.intValue() < redstoneLimitMax) return;
		
		// Break?
		Material material = block.getType();
		// A block that is not breakable leaves its counter at or above the limit, so every further
		// event in that chunk repeats this check until run() clears it. After a break, the counter
		// is reset to zero, which gives the chunk a full new allowance before the next break.
		if (!MConf.get().redstoneLimitBreakableMaterials.contains(material)) return;
		
		// Update Count
		count.setValue(0);
		
		// Break!
		this.destroySoon(block);
		return;
	}

	public void destroySoon(final Block block)
	{
		// The break and its effects run in a task scheduled for a later tick, not inside the event
		// handler.
		Bukkit.getScheduler().runTask(MassiveLag.get(), new Runnable()
		{
			@Override
			public void run()
			{
				destroy(block);
			}
		});
	}
	
	public void destroy(Block block)
	{
		Location location = block.getLocation();
		// Shifts to the block's centre so the effects and the distance checks start from the
		// middle of the block.
		location.add(0.5D, 0.5D, 0.5D);
		World world = location.getWorld();
		
		// Break
		block.breakNaturally();
		
		// Radius
		double radiusMax = MConf.get().redstoneLimitMessageRadius;
		// Comparing squared distances avoids a square root; for example, a radius of 10 gives a
		// threshold of 100.
		double radiusMaxSquared = radiusMax * radiusMax;
		
		// Send
		String message = Txt.parse(MConf.get().redstoneLimitMessage);
		for (Player player : MUtil.getOnlinePlayers())
		{
			// Bukkit's distanceSquared throws when the two locations are in different worlds, so
			// players in other worlds are filtered out first.
			if (!world.equals(player.getWorld())) continue;
			// Players exactly on the radius still receive the message, because only a strictly
			// larger distance skips them.
			if (radiusMaxSquared < location.distanceSquared(player.getLocation())) continue;
			player.sendMessage(message);
		}
		
		// Play
		SoundEffect.valueOf("FIZZ", 1F, 0.9F).run(location);
		
		// Particles
		float offset = 0.3F;
		float speed = 0F;
		int amount = 40;
		// These arguments give 40 large-smoke particles spread 0.3 blocks on each axis, with zero
		// speed, at the block centre.
		ParticleEffect.SMOKE_LARGE.display(offset, offset, offset, speed, amount, location);
		
		// Log
		if (MConf.get().redstoneLimitLog)
		{
			// The block's position, rather than the shifted centre location, is turned into
			// readable coordinates for the log.
			PS ps = PS.valueOf(block);
			String psDesc = PSFormatHumanSpace.get().format(ps);
			
			String log = Txt.parse("<i>Redstone Destroyed: %s", psDesc);
			MassiveLag.get().log(log);
		}
		
	}
	
}
