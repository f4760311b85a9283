// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.pager;

/**
 * Renders one pager row; index is the item's zero-based index in the whole list.
 */
public interface Stringifier<T>
{
	String toString(T item, int index);
}
