// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.collections;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A set of enum values kept as the names written. Names that are no constant of the enum (for
 * example from another server version) are kept but not part of the set.
 */
public class BackstringEnumSet<T extends Enum<T>> extends AbstractSet<T>
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final Class<T> clazz;
	private final Set<String> stringSet = new LinkedHashSet<>();
	/**
	 * The names as written, known or not. This is what gets stored.
	 */
	public Set<String> getStringSet() { return this.stringSet; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public BackstringEnumSet(Class<T> clazz, Collection<?> objects)
	{
		this.clazz = clazz;
		for (Object object : objects)
		{
			if (object == null) continue;
			this.stringSet.add(object instanceof Enum ? ((Enum<?>) object).name() : object.toString());
		}
	}
	
	public BackstringEnumSet(Class<T> clazz, Object[] objects)
	{
		this(clazz, Arrays.asList(objects));
	}
	
	// -------------------------------------------- //
	// SET
	// -------------------------------------------- //
	
	@Override
	public boolean contains(Object object)
	{
		if ( ! this.clazz.isInstance(object)) return false;
		return this.stringSet.contains(((Enum<?>) object).name());
	}
	
	@Override
	public boolean add(T value)
	{
		return this.stringSet.add(value.name());
	}
	
	@Override
	public boolean remove(Object object)
	{
		if ( ! this.clazz.isInstance(object)) return false;
		return this.stringSet.remove(((Enum<?>) object).name());
	}
	
	@Override
	public int size()
	{
		return this.getValues().size();
	}
	
	@Override
	public Iterator<T> iterator()
	{
		final Iterator<T> iterator = this.getValues().iterator();
		return new Iterator<T>()
		{
			private T current = null;
			
			@Override
			public boolean hasNext()
			{
				return iterator.hasNext();
			}
			
			@Override
			public T next()
			{
				this.current = iterator.next();
				return this.current;
			}
			
			@Override
			public void remove()
			{
				if (this.current == null) throw new IllegalStateException();
				stringSet.remove(this.current.name());
				this.current = null;
			}
		};
	}
	
	// The known names as enum values, in the order written.
	private List<T> getValues()
	{
		List<T> ret = new ArrayList<>();
		for (String string : this.stringSet)
		{
			try
			{
				ret.add(Enum.valueOf(this.clazz, string));
			}
			catch (IllegalArgumentException e)
			{
				// Not a constant of this enum: kept as written, left out here.
			}
		}
		return ret;
	}
}
