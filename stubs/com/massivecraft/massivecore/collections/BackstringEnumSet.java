// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.collections;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Enum values kept as the names written, so a name that is no constant of the enum (for example
 * from another server version) is kept too. Values are matched by name.
 */
public class BackstringEnumSet<T extends Enum<T>>
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final Set<String> strings = new LinkedHashSet<>();
	/**
	 * The names as written, known or not. This is what gets stored.
	 */
	public Set<String> getStrings() { return this.strings; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public BackstringEnumSet(Class<T> clazz, Object[] objects)
	{
		for (Object object : objects)
		{
			this.strings.add(object instanceof Enum ? ((Enum<?>) object).name() : object.toString());
		}
	}
	
	// -------------------------------------------- //
	// CONTAINS
	// -------------------------------------------- //
	
	public boolean contains(Object object)
	{
		return object instanceof Enum && this.strings.contains(((Enum<?>) object).name());
	}
}
