// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.predicate;

/**
 * True keeps the element.
 */
public interface Predicate<T>
{
	boolean apply(T type);
}
