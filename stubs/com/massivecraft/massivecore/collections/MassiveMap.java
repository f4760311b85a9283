// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.collections;

import java.util.LinkedHashMap;

/**
 * A LinkedHashMap: iterates in insertion order.
 */
public class MassiveMap<K, V> extends LinkedHashMap<K, V>
{
	private static final long serialVersionUID = 1L;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public MassiveMap()
	{
		super();
	}
	
	/**
	 * Keys and values alternate: key1, value1, key2, value2 and so on.
	 */
	@SuppressWarnings("unchecked")
	public MassiveMap(K key1, V value1, Object... keyValues)
	{
		this();
		this.put(key1, value1);
		for (int i = 0; i + 1 < keyValues.length; i += 2)
		{
			this.put((K) keyValues[i], (V) keyValues[i + 1]);
		}
	}
}
