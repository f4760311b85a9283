/*
 * Singleton collection of MPlayer entities, stored in the MassiveCore database under
 * Const.COLLECTION_MPLAYER. getAll(spikeMillis) returns the players whose monitor setting matches
 * a spike of the given length. EngineMonitor uses that to pick who receives a spike report.
 */
package com.massivecraft.massivelag.entity;

import com.massivecraft.massivecore.store.MStore;
import com.massivecraft.massivecore.store.SenderColl;
import com.massivecraft.massivelag.Const;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.PredicatePlayerMonitorMillis;

import java.util.List;

public class MPlayerColl extends SenderColl<MPlayer>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	private static MPlayerColl i = new MPlayerColl();
	public static MPlayerColl get() { return i; }
	private MPlayerColl()
	{
		super(Const.COLLECTION_MPLAYER, MPlayer.class, MStore.getDb(), MassiveLag.get());
	}
	
	@Override
	public void onTick()
	{
		super.onTick();
	}
	
	// -------------------------------------------- //
	// ACTIVE
	// -------------------------------------------- //
	
	public List<MPlayer> getAll(long spikeMillis)
	{
		// Filtering is handed to a PredicatePlayerMonitorMillis built for this spike length.
		return this.getAll(PredicatePlayerMonitorMillis.get(spikeMillis));
	}
	
}
