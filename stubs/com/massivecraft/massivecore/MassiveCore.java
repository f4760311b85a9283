// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

public class MassiveCore
{
	// -------------------------------------------- //
	// SERVER ID
	// -------------------------------------------- //
	
	// The name of this server, a fixed setting. It is the id of this server's entities.
	private static final String SERVER_ID = "server";
	public static String getServerId() { return SERVER_ID; }
}
