/*
 * Stores per-player lag monitoring state. The saved part is a spike threshold in milliseconds. The
 * part held only in memory is the login time and a rolling ping history with its rounded average.
 * Reading the threshold resets it to zero when the player's sender lacks the monitor permission.
 * Ping text shows a calculating message until pingCalculateMillis have passed since login. It
 * hides the value from watchers lacking the ping permission for themselves or others.
 */
package com.massivecraft.massivelag.entity;

import com.massivecraft.massivecore.collections.MassiveListDef;
import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.store.SenderEntity;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.TimeDiffUtil;
import com.massivecraft.massivecore.util.TimeUnit;
import com.massivecraft.massivelag.Perm;

import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class MPlayer extends SenderEntity<MPlayer>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	public static MPlayer get(Object oid)
	{
		return MPlayerColl.get().get(oid);
	}
	
	@Override
	public boolean isDefault()
	{
		// Only a non-zero threshold makes the entity non-default; the transient ping and login
		// fields play no part.
		if (monitorMillis != 0) return false;
		return true;
	}
	
	// -------------------------------------------- //
	// FIELD
	// -------------------------------------------- //
	
	protected long monitorMillis = 0L;
	/**
	 * Reading the threshold first checks the permission, so this getter can itself clear the value
	 * and mark the entity changed.
	 */
	public long getMonitorMillis() { this.checkMonitorPerm(); return monitorMillis; }
	public void setMonitorMillis(long monitorMillis)
	{
		long target = monitorMillis;
		// Negative input is clamped to 0, which means monitoring is off; an unchanged value
		// returns before changed(), so nothing is marked for saving.
		if (target < 0) target = 0;
		if (MUtil.equals(this.monitorMillis, target)) return;
		this.monitorMillis = target;
		this.changed();
	}
	public void checkMonitorPerm()
	{
		// No Monitoring Now?
		if (monitorMillis <= 0) return;
		
		// No Sender? ...then not now. Retry later. 
		CommandSender sender = this.getSender();
		// Without a sender the permission cannot be tested, so the value is kept and checked again
		// on a later read.
		if (sender == null) return;

		// Have Perm?
		if (Perm.MONITOR.has(sender, false)) return;
		
		// No Perm.
		this.setMonitorMillis(0);
	}
	
	// -------------------------------------------- //
	// LOGIN
	// -------------------------------------------- //
	
	protected transient long loginMillis = 0L;
	public long getLoginMillis() { return loginMillis; }
	public void setLoginMillis(long loginMillis) { this.loginMillis = loginMillis; }
	
	// -------------------------------------------- //
	// PING
	// -------------------------------------------- //
	
	protected transient MassiveListDef<Integer> pingHistory = new MassiveListDef<>();
	public List<Integer> getPingHistory() { return pingHistory; }
	public void addPingHistory(int ping)
	{
		// The newest sample goes to index 0, only the 10 latest are kept, and the average is
		// recomputed from them right away.
		pingHistory.add(0, ping);
		MUtil.keepLeft(pingHistory, 10);
		updatePingAverage();
	}
	
	protected transient int pingAverage = 0;
	public int getPingAverage() { return pingAverage; }
	public void updatePingAverage()
	{
		pingAverage = (int) Math.round(MUtil.getAverage(this.pingHistory));
	}
	
	public boolean isPingAverageSane()
	{
		// A negative average fails this check; the initial 0 passes it.
		if (this.getPingAverage() >= 0) return true;
		return false;
	}
	
	// ping left
	public long getPingCalculateMillisLeft(long now)
	{
		// Example: a login at 10000 with the default 60000 window, asked at 40000, gives 30000 ms
		// left; a negative result means the window has passed.
		return this.getLoginMillis() + MConf.get().pingCalculateMillis - now;
	}
	
	// ping?
	public boolean isPingCalculated(long now)
	{
		if ( ! this.isPingAverageSane()) return false;
		// The ping counts as calculated only when the average is sane and the whole window since
		// login has run out.
		if (this.getPingCalculateMillisLeft(now) <= 0) return true;
		return false;
	}
	
	protected static transient Mson UNKNOWN = Mson.parse("<b>???");
	protected static transient Mson CALCULATING = Mson.parse("<b>Calculating...");
	public Mson getPingAverageDesc(CommandSender watcher, long now)
	{
		// If the watcher is the subject ...
		boolean self = watcher == getSender();
		
		// ... then use different perm.
		boolean can = self ? Perm.PING.has(watcher) : Perm.PING_OTHER.has(watcher);
		
		// No Permission? Then just say ???
		if ( ! can) return UNKNOWN;
		
		// Re still calculating?
		if ( ! this.isPingCalculated(now)) return CALCULATING;

		// Otherwise just show the ping value!
		return Mson.mson(String.valueOf(this.getPingAverage())).color(ChatColor.LIGHT_PURPLE);
	}
	
	protected static transient Mson SEPARATOR = Mson.mson(" ");
	public Mson getPingtopLine(CommandSender watcher, long now)
	{
		Mson ping = this.getPingAverageDesc(watcher, now);
		// The line reads: the ping text, one space, then the player's display name as seen by the
		// watcher.
		return Mson.mson(ping, SEPARATOR, this.getDisplayName(watcher));
	}
	
	public Mson getPingCalculatingDesc(long now)
	{
		// Get millis left
		long millis = this.getPingCalculateMillisLeft(now);
		// Anything under a second, including a window that has already passed, is raised to 1000,
		// so the wait text has at least one second to format.
		if (millis < 1000) millis = 1000;
		
		// Have we even logged any data?
		if ( ! this.isPingAverageSane()) return CALCULATING;
		
		// Verboose Text
		LinkedHashMap<TimeUnit, Long> unitcounts = TimeDiffUtil.unitcounts(millis, TimeUnit.getAllButMillis());
		String formated = TimeDiffUtil.formatedVerboose(unitcounts);
		
		// Create appendix
		return Mson.mson(CALCULATING, Mson.parse("<i> please wait another %s<i>.", formated));
	}

}
