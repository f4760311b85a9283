// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.collections;

public class MassiveListDef<E> extends MassiveList<E>
{
	private static final long serialVersionUID = 1L;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public MassiveListDef()
	{
		super();
	}
}
