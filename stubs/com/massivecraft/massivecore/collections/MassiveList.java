// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * An ArrayList. Note the constructors: an int is a capacity, a Collection is copied, anything else
 * is taken as the elements.
 */
public class MassiveList<E> extends ArrayList<E>
{
	private static final long serialVersionUID = 1L;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public MassiveList()
	{
		super();
	}
	
	public MassiveList(int initialCapacity)
	{
		super(initialCapacity);
	}
	
	public MassiveList(Collection<? extends E> collection)
	{
		super(collection);
	}
	
	@SafeVarargs
	public MassiveList(E... elements)
	{
		super(Arrays.asList(elements));
	}
}
