// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.util;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.collections.MassiveMap;
import com.massivecraft.massivecore.predicate.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MUtil
{
	// -------------------------------------------- //
	// LISTS
	// -------------------------------------------- //
	
	/**
	 * Keeps the first max elements, in place.
	 */
	public static void keepLeft(List<?> list, int max)
	{
		if (list.size() <= max) return;
		list.subList(Math.max(max, 0), list.size()).clear();
	}
	
	/**
	 * Appends value until the list has size elements, in place.
	 */
	public static <T> void padRight(List<T> list, T value, int size)
	{
		while (list.size() < size)
		{
			list.add(value);
		}
	}
	
	/**
	 * Turns a list of columns 90 degrees counter-clockwise: the last element of each inner list
	 * makes the first row, the first elements make the last row. Returns a new list.
	 */
	public static <T> List<List<T>> rotateLeft(List<List<T>> columns)
	{
		List<List<T>> ret = new ArrayList<>();
		int height = 0;
		for (List<T> column : columns)
		{
			height = Math.max(height, column.size());
		}
		for (int row = height - 1; row >= 0; row--)
		{
			List<T> line = new ArrayList<>();
			for (List<T> column : columns)
			{
				if (row < column.size()) line.add(column.get(row));
			}
			ret.add(line);
		}
		return ret;
	}
	
	/**
	 * Reverses the order of the rows, in place.
	 */
	public static <T> void flipVertically(List<T> rows)
	{
		Collections.reverse(rows);
	}
	
	@SafeVarargs
	public static <T> List<T> list(T... items)
	{
		return new MassiveList<T>(items);
	}
	
	public static <K, V> Map<K, V> map(K key1, V value1, Object... keyValues)
	{
		return new MassiveMap<K, V>(key1, value1, keyValues);
	}
	
	// -------------------------------------------- //
	// TRANSFORM
	// -------------------------------------------- //
	
	/**
	 * A new list of the items that pass the predicate (a null predicate keeps all).
	 */
	public static <T> List<T> transform(Collection<T> items, Predicate<? super T> where)
	{
		return transform(items, where, null);
	}
	
	/**
	 * A new list of the items that pass the predicate (a null predicate keeps all), sorted by the
	 * comparator when there is one.
	 */
	public static <T> List<T> transform(Collection<T> items, Predicate<? super T> where, Comparator<? super T> orderby)
	{
		List<T> ret = new ArrayList<>();
		for (T item : items)
		{
			if (where != null && ! where.apply(item)) continue;
			ret.add(item);
		}
		if (orderby != null) Collections.sort(ret, orderby);
		return ret;
	}
	
	/**
	 * The entries sorted by value: ascending, or largest first when ascending is false. Entries
	 * with equal values are all kept, in the map's order.
	 */
	public static <K, V> SortedSet<Entry<K, V>> entriesSortedByValues(Map<K, V> map, final boolean ascending)
	{
		final Map<Entry<K, V>, Integer> positions = new IdentityHashMap<>();
		for (Entry<K, V> entry : map.entrySet())
		{
			positions.put(entry, positions.size());
		}
		
		SortedSet<Entry<K, V>> ret = new TreeSet<>(new Comparator<Entry<K, V>>()
		{
			@Override
			@SuppressWarnings("unchecked")
			public int compare(Entry<K, V> e1, Entry<K, V> e2)
			{
				int ret = ((Comparable<Object>) e1.getValue()).compareTo(e2.getValue());
				if ( ! ascending) ret = -ret;
				if (ret != 0) return ret;
				return Integer.compare(positions.get(e1), positions.get(e2));
			}
		});
		ret.addAll(positions.keySet());
		return ret;
	}
	
	// -------------------------------------------- //
	// MATH & EQUALS
	// -------------------------------------------- //
	
	/**
	 * The arithmetic mean; 0 for no numbers.
	 */
	public static double getAverage(Collection<? extends Number> numbers)
	{
		if (numbers.isEmpty()) return 0D;
		double sum = 0D;
		for (Number number : numbers)
		{
			sum += number.doubleValue();
		}
		return sum / numbers.size();
	}
	
	/**
	 * Null-safe: two nulls are equal.
	 */
	public static boolean equals(Object one, Object two)
	{
		if (one == null) return two == null;
		return one.equals(two);
	}
	
	// -------------------------------------------- //
	// PLAYERS
	// -------------------------------------------- //
	
	// A copy, so the caller may iterate while players come and go.
	public static List<Player> getOnlinePlayers()
	{
		return new ArrayList<Player>(Bukkit.getOnlinePlayers());
	}
	
	/**
	 * The UUID written in the string, or null when it is not one.
	 */
	public static UUID asUuid(String string)
	{
		if (string == null || string.length() != 36) return null;
		try
		{
			return UUID.fromString(string);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
	
	// -------------------------------------------- //
	// STACK TRACE
	// -------------------------------------------- //
	
	/**
	 * The thread's current stack, top frame first, as a mutable list.
	 */
	public static List<StackTraceElement> getStackTrace(Thread thread)
	{
		return new ArrayList<>(Arrays.asList(thread.getStackTrace()));
	}
	
	/**
	 * The current thread's stack, starting at the caller of this method, with skip more frames
	 * left out.
	 */
	public static List<StackTraceElement> getStackTrace(int skip)
	{
		List<StackTraceElement> ret = getStackTrace(Thread.currentThread());
		
		// Drop Thread.getStackTrace and the frames of this class.
		while ( ! ret.isEmpty())
		{
			String className = ret.get(0).getClassName();
			if ( ! className.equals(Thread.class.getName()) && ! className.equals(MUtil.class.getName())) break;
			ret.remove(0);
		}
		
		ret.subList(0, Math.max(0, Math.min(skip, ret.size()))).clear();
		return ret;
	}
	
	/**
	 * E.g. "com.example.Foo.bar(Foo.java:12)"; with color, the location part is gray.
	 */
	public static String getStackTraceString(StackTraceElement element, boolean color)
	{
		String location;
		if (element.isNativeMethod())
		{
			location = "Native Method";
		}
		else if (element.getFileName() == null)
		{
			location = "Unknown Source";
		}
		else if (element.getLineNumber() >= 0)
		{
			location = element.getFileName() + ":" + element.getLineNumber();
		}
		else
		{
			location = element.getFileName();
		}
		
		return element.getClassName() + "." + element.getMethodName() + (color ? ChatColor.GRAY.toString() : "") + "(" + location + ")";
	}
	
	public static List<String> getStackTraceStrings(List<StackTraceElement> stackTrace, boolean color)
	{
		List<String> ret = new ArrayList<>();
		for (StackTraceElement element : stackTrace)
		{
			ret.add(getStackTraceString(element, color));
		}
		return ret;
	}
}
