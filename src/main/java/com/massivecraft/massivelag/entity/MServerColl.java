/*
 * Singleton collection of MServer entities, stored in the MassiveCore database under
 * Const.COLLECTION_MSERVER; its onTick only passes through to the base collection.
 */
package com.massivecraft.massivelag.entity;

import com.massivecraft.massivecore.store.Coll;
import com.massivecraft.massivecore.store.MStore;
import com.massivecraft.massivelag.Const;
import com.massivecraft.massivelag.MassiveLag;

public class MServerColl extends Coll<MServer>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	private static MServerColl i = new MServerColl();
	public static MServerColl get() { return i; }
	private MServerColl()
	{
		super(Const.COLLECTION_MSERVER, MServer.class, MStore.getDb(), MassiveLag.get());
	}
	
	@Override
	public void onTick()
	{
		super.onTick();
	}
	
}
