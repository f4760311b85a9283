// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Field access that reaches non-public and final fields. Failures surface as unchecked exceptions.
 */
public class ReflectionUtil
{
	// -------------------------------------------- //
	// ACCESSIBLE
	// -------------------------------------------- //
	
	public static void makeAccessible(Field field)
	{
		field.setAccessible(true);
	}
	
	// -------------------------------------------- //
	// FIELD
	// -------------------------------------------- //
	
	// Looked up among the fields declared by the class itself, then by its superclasses.
	private static Field getDeclaredField(Class<?> clazz, String name)
	{
		for (Class<?> current = clazz; current != null; current = current.getSuperclass())
		{
			try
			{
				Field field = current.getDeclaredField(name);
				makeAccessible(field);
				return field;
			}
			catch (NoSuchFieldException e)
			{
				// Try the superclass.
			}
		}
		throw new IllegalArgumentException("No field " + name + " in " + clazz.getName());
	}
	
	public static Object getField(Field field, Object target)
	{
		try
		{
			makeAccessible(field);
			return field.get(target);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	public static Object getField(Class<?> clazz, String fieldName, Object target)
	{
		return getField(getDeclaredField(clazz, fieldName), target);
	}
	
	public static void setField(Field field, Object target, Object value)
	{
		try
		{
			makeAccessible(field);
			field.set(target, value);
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
	}
	
	public static void setField(Class<?> clazz, String fieldName, Object target, Object value)
	{
		setField(getDeclaredField(clazz, fieldName), target, value);
	}
	
	// -------------------------------------------- //
	// TRANSFER
	// -------------------------------------------- //
	
	/**
	 * Copies every non-static field that the class declares, private and final ones included, from
	 * one object to the other.
	 */
	public static void transferFields(Class<?> clazz, Object from, Object to)
	{
		for (Field field : clazz.getDeclaredFields())
		{
			if (Modifier.isStatic(field.getModifiers())) continue;
			setField(field, to, getField(field, from));
		}
	}
}
