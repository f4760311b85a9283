// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.util;

import java.util.Arrays;

public class Java15Compat
{
	public static <T> T[] Arrays_copyOfRange(T[] original, int start, int end)
	{
		return Arrays.copyOfRange(original, start, end);
	}
}
