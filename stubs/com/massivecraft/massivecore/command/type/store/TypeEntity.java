// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.type.store;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.store.Coll;
import com.massivecraft.massivecore.store.Entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;

/**
 * An entity of the collection, by id ignoring case.
 */
public class TypeEntity<E extends Entity<E>> extends TypeAbstract<E>
{
	// -------------------------------------------- //
	// FIELDS & CONSTRUCT
	// -------------------------------------------- //
	
	protected final Coll<E> coll;
	
	public TypeEntity(Coll<E> coll)
	{
		this.coll = coll;
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public E read(String arg, CommandSender sender) throws MassiveException
	{
		for (String id : this.coll.getIds())
		{
			if (id.equalsIgnoreCase(arg)) return this.coll.get(id);
		}
		throw new MassiveException().addMsg("<b>No %s matches \"<h>%s<b>\".", this.getTypeName(), arg);
	}
	
	@Override
	public String getIdInner(E value)
	{
		return value.getId();
	}
	
	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		return this.coll.getIds();
	}
	
}
