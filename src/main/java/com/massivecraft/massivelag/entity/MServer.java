/*
 * Stored per-server record, named by its id with the first letter upper-cased, that keeps a TPS
 * history. get() with no argument returns the entry for MassiveCore's server id.
 * getTpsHistoryLayered reads live data from EngineTps for the running server and the stored list
 * for any other, then trims or zero-pads the result to the requested length.
 */
package com.massivecraft.massivelag.entity;

import com.massivecraft.massivecore.MassiveCore;
import com.massivecraft.massivecore.Named;
import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.engine.EngineTps;

import java.util.ArrayList;
import java.util.List;

public class MServer extends Entity<MServer> implements Named
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	public static MServer get(Object oid)
	{
		return MServerColl.get().get(oid);
	}
	
	public static MServer get()
	{
		return MServerColl.get().get(MassiveCore.getServerId(), true);
	}
	
	public String getName()
	{
		return Txt.upperCaseFirst(this.getId());
	}
	
	// -------------------------------------------- //
	// TPS
	// -------------------------------------------- //
	
	protected List<Integer> tpsHistory = new ArrayList<>();
	public List<Integer> getTpsHistory() { return this.tpsHistory; }
	public void setTpsHistory(List<Integer> tpsHistory)
	{
		this.tpsHistory = tpsHistory;
		this.changed();
	}
	public List<Integer> getTpsHistoryLayered(int length)
	{
		List<Integer> ret = new ArrayList<>();
		// Only the running server's entry reads the live EngineTps list; other entries use their
		// stored list, which can lag behind live data.
		if (MServer.get() == this)
		{
			ret.addAll(EngineTps.get().getTpsHistory());
		}
		else
		{
			ret.addAll(this.tpsHistory);
		}
		MUtil.keepLeft(ret, length);
		// For length 60 with 45 values, 15 zeros are appended after the oldest value.
		MUtil.padRight(ret, 0, length);
		return ret;
	}
}
