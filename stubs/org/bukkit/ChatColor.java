// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor
{
	BLACK('0'),
	DARK_BLUE('1'),
	DARK_GREEN('2'),
	DARK_AQUA('3'),
	DARK_RED('4'),
	DARK_PURPLE('5'),
	GOLD('6'),
	GRAY('7'),
	DARK_GRAY('8'),
	BLUE('9'),
	GREEN('a'),
	AQUA('b'),
	RED('c'),
	LIGHT_PURPLE('d'),
	YELLOW('e'),
	WHITE('f'),
	MAGIC('k'),
	BOLD('l'),
	STRIKETHROUGH('m'),
	UNDERLINE('n'),
	ITALIC('o'),
	RESET('r'),
	;
	
	public static final char COLOR_CHAR = '\u00A7';
	private static final Pattern PATTERN_STRIP = Pattern.compile(COLOR_CHAR + "[0-9a-fk-or]", Pattern.CASE_INSENSITIVE);
	
	private final char code;
	ChatColor(char code) { this.code = code; }
	
	@Override
	public String toString() { return new String(new char[]{COLOR_CHAR, this.code}); }
	
	public static String stripColor(String input)
	{
		if (input == null) return null;
		return PATTERN_STRIP.matcher(input).replaceAll("");
	}
}
