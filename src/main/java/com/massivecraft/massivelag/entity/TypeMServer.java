/*
 * Command argument type that resolves MServer entries from MServerColl and gives its type name as
 * "server".
 */
package com.massivecraft.massivelag.entity;

import com.massivecraft.massivecore.command.type.store.TypeEntity;

public class TypeMServer extends TypeEntity<MServer>
{
	private static TypeMServer i = new TypeMServer();
	public static TypeMServer get() { return i; }
	public TypeMServer()
	{
		super(MServerColl.get());
	}
	
	public String getTypeName() { return "server"; }
}
