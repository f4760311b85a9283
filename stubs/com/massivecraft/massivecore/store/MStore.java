// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.store;

public class MStore
{
	// -------------------------------------------- //
	// DEFAULT DATABASE
	// -------------------------------------------- //
	
	// The folder mstore/ of the server.
	private static final Db db = new Db("mstore");
	public static Db getDb() { return db; }
}
