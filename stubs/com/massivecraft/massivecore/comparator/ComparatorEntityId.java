// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.comparator;

import com.massivecraft.massivecore.store.Entity;

import java.util.Comparator;

/**
 * Orders entities by id, nulls last.
 */
public class ComparatorEntityId implements Comparator<Entity<?>>
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	private static ComparatorEntityId i = new ComparatorEntityId();
	public static ComparatorEntityId get() { return i; }
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public int compare(Entity<?> e1, Entity<?> e2)
	{
		String id1 = (e1 == null ? null : e1.getId());
		String id2 = (e2 == null ? null : e2.getId());
		if (id1 == null && id2 == null) return 0;
		if (id1 == null) return 1;
		if (id2 == null) return -1;
		return id1.compareTo(id2);
	}
}
