// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.pager;

import com.massivecraft.massivecore.mson.Mson;

/**
 * Renders one pager row; index is the item's zero-based index in the whole list.
 */
public interface Msonifier<T>
{
	Mson toMson(T item, int index);
}
