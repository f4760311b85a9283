package com.massivecraft.massivelag.entity;

import com.massivecraft.massivecore.store.Coll;
import com.massivecraft.massivecore.store.MStore;
import com.massivecraft.massivelag.Const;
import com.massivecraft.massivelag.MassiveLag;

/**
 * MConf collection stored as "massivelag_mconf" in the default MStore database. Its one entity,
 * "instance", is what MConf.get() returns.
 */
public class MConfColl extends Coll<MConf>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	private static MConfColl i = new MConfColl();
	public static MConfColl get() { return i; }
	private MConfColl()
	{
		super(Const.COLLECTION_MCONF, MConf.class, MStore.getDb(), MassiveLag.get());
	}
	
	// -------------------------------------------- //
	// ACTIVE
	// -------------------------------------------- //
	
	@Override
	public void setActive(boolean active)
	{
		super.setActive(active);
		if ( ! active) return;
		
		// The stored instance is loaded by now; without one it is created with the defaults.
		MConf.i = this.get("instance", true);
	}
	
}
