/*
 * Holds the plugin's persisted settings as a single stored entity, reached through get(). It
 * covers command aliases, the timings switch, and tick delays for timings and monitor. It also
 * covers stack tree limits, the ping averaging window, and the switch read by the tile entity list
 * injection. The rest is redstone limiter options and an environment debug flag. Loading a stored
 * copy and calling setTimingsEnabled both push timingsEnabled into the global Timing switch, but
 * only while this entity is attached.
 */
package com.massivecraft.massivelag.entity;

import com.massivecraft.massivecore.collections.BackstringEnumSet;
import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivelag.Timing;

import java.util.List;

import org.bukkit.Material;

public class MConf extends Entity<MConf>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	// Meta gets and pseudo set
	protected static transient MConf i;
	public static MConf get() { return i; }
	@Override
	public MConf load(MConf that)
	{
		// The stored values are applied first, so the sync below sees the loaded timingsEnabled
		// and not the previous one.
		MConf ret = super.load(that);
		this.syncTimingsEnabled();
		return ret;
	}
	
	// -------------------------------------------- //
	// ALIASES
	// -------------------------------------------- //
	
	public List<String> aliasesBasecommand = new MassiveList<String>("ml", "massivelag");
	/**
	 * Each list holds the aliases for one command; the entries that start empty give that command
	 * no alias from this config.
	 */
	public List<String> aliasesTps = new MassiveList<String>("tps");
	public List<String> aliasesPing = new MassiveList<String>("ping");
	public List<String> aliasesPingtop = new MassiveList<String>("pingtop");
	public List<String> aliasesEcho = new MassiveList<String>("echo");
	public List<String> aliasesSpike = new MassiveList<String>();
	public List<String> aliasesMonitor = new MassiveList<String>();
	public List<String> aliasesTimings = new MassiveList<String>();
	public List<String> aliasesTimingsList = new MassiveList<String>();
	public List<String> aliasesTimingsShow = new MassiveList<String>();
	public List<String> aliasesTimingsReset = new MassiveList<String>();
	public List<String> aliasesTimingsEnabled = new MassiveList<String>();
	public List<String> aliasesCommand = new MassiveList<String>();
	public List<String> aliasesCommandMeasure = new MassiveList<String>();
	public List<String> aliasesCommandRepeat = new MassiveList<String>();
	public List<String> aliasesRedstone = new MassiveList<String>();
	public List<String> aliasesRedstoneList = new MassiveList<String>();
	public List<String> aliasesRedstoneTp = new MassiveList<String>();
	public List<String> aliasesRedstoneReset = new MassiveList<String>();
	public List<String> aliasesEnvironment = new MassiveList<String>();
	public List<String> aliasesVersion = new MassiveList<String>();
	
	// -------------------------------------------- //
	// TIMINGS
	// -------------------------------------------- //
	
	protected boolean timingsEnabled = true;
	public boolean isTimingsEnabled() { return this.timingsEnabled; }
	public void setTimingsEnabled(boolean timingsEnabled)
	{
		// The sync keeps Timing in step with the field, and changed() marks the entity for saving;
		// setting the field alone would do neither.
		this.timingsEnabled = timingsEnabled;
		this.syncTimingsEnabled();
		changed();
	}
	public void syncTimingsEnabled()
	{
		// A detached instance never touches the global Timing state.
		if ( ! this.attached()) return;
		Timing.setEnabled(this.timingsEnabled);
	}
	
	// -------------------------------------------- //
	// DELAYS
	// -------------------------------------------- //

	public long timingsEnabledDelayTicks = 100;
	/**
	 * Both delays are counted in ticks; 100 ticks is five seconds at the nominal 20 TPS.
	 */
	public long monitorEnabledDelayTicks = 100;

	// -------------------------------------------- //
	// SPIKE
	// -------------------------------------------- //
	
	public double stackTreeRatio = 0.05D;
	public int stackTreeDepth = 30;
	public boolean stackTreeRecursion = false;
	
	// -------------------------------------------- //
	// PING
	// -------------------------------------------- //
	
	public long pingCalculateMillis = 1000L * 60;
	
	// -------------------------------------------- //
	// FORCE APPROXIMATION
	// -------------------------------------------- //
	
	public int approximationLimit = 100;
	
	// -------------------------------------------- //
	// TILE ENTITY LISTS
	// -------------------------------------------- //
	
	public boolean fixTileEntityListsEnabled = true;
	
	// -------------------------------------------- //
	// REDSTONE LIMIT
	// -------------------------------------------- //
	
	public boolean redstoneLimitEnabled = false;
	public int redstoneLimitPeriodTicks = 60;
	public int redstoneLimitMaxPerTick = 50;
	public String redstoneLimitMessage = "<b>Nearby Redstone Broke: <aqua>https://www.docs.example/lag#redstone-limiter";
	public double redstoneLimitMessageRadius = 24D;
	public boolean redstoneLimitLog = true;
	/**
	 * The breakable materials are given as name strings, not Material constants, and the set is
	 * typed by Material.class.
	 */
	public BackstringEnumSet<Material> redstoneLimitBreakableMaterials = new BackstringEnumSet<>(Material.class, new Object[]{
		"REDSTONE_BLOCK",
		"STONE_BUTTON", "WOOD_BUTTON",
		"DAYLIGHT_DETECTOR", "DAYLIGHT_DETECTOR_INVERTED", "DETECTOR_RAIL",
		"LEVER", "STONE_PLATE", "WOOD_PLATE",
		"REDSTONE_TORCH_OFF", "REDSTONE_TORCH_ON",
		"TRIPWIRE_HOOK", "GOLD_PLATE", "IRON_PLATE",
		"REDSTONE_COMPARATOR_OFF", "REDSTONE_COMPARATOR_ON", "REDSTONE_COMPARATOR", "REDSTONE_WIRE",
		"DIODE_BLOCK_OFF", "DIODE_BLOCK_ON"
	});
	
	// -------------------------------------------- //
	// ENVIRONMENT DEBUG
	// -------------------------------------------- //

	public boolean environmentDebugEnabled = false;
	
}
