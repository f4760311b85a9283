// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.store;

import com.massivecraft.massivecore.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A stored object with a string id. Its non-transient, non-static fields are what is stored.
 */
public class Entity<E extends Entity<E>>
{
	// -------------------------------------------- //
	// META
	// -------------------------------------------- //
	
	protected transient String id = null;
	public String getId() { return this.id; }
	
	protected transient Coll<E> coll = null;
	
	// Set by the collection when it takes this entity in.
	void attach(String id, Coll<E> coll)
	{
		this.id = id;
		this.coll = coll;
	}
	
	/**
	 * True only for the instance its collection holds.
	 */
	public boolean attached()
	{
		return this.coll != null && this.coll.isHeld(this);
	}
	
	/**
	 * Marks this entity to be saved soon.
	 */
	public void changed()
	{
		if ( ! this.attached()) return;
		this.coll.changed(this.id);
	}
	
	/**
	 * A default entity needs no storing: its file is removed.
	 */
	public boolean isDefault()
	{
		return false;
	}
	
	// -------------------------------------------- //
	// LOAD
	// -------------------------------------------- //
	
	/**
	 * Copies every non-transient, non-static field of that into this, without setters, and returns
	 * this.
	 */
	@SuppressWarnings("unchecked")
	public E load(E that)
	{
		for (Class<?> clazz = this.getClass(); clazz != null && clazz != Entity.class; clazz = clazz.getSuperclass())
		{
			for (Field field : clazz.getDeclaredFields())
			{
				int modifiers = field.getModifiers();
				if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
				ReflectionUtil.setField(field, this, ReflectionUtil.getField(field, that));
			}
		}
		return (E) this;
	}
}
