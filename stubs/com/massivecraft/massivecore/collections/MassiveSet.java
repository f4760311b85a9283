// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.collections;

import java.util.Collection;
import java.util.LinkedHashSet;

public class MassiveSet<E> extends LinkedHashSet<E>
{
	private static final long serialVersionUID = 1L;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public MassiveSet()
	{
		super();
	}
	
	public MassiveSet(Collection<? extends E> collection)
	{
		super(collection);
	}
}
