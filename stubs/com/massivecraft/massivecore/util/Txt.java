// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.util;

import com.massivecraft.massivecore.command.MassiveCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;

public class Txt
{
	// -------------------------------------------- //
	// CONSTANTS
	// -------------------------------------------- //
	
	public static final Pattern PATTERN_NEWLINE = Pattern.compile("\\r?\\n");
	public static final Pattern PATTERN_WHITESPACE = Pattern.compile("\\s+");
	
	// Lines per page, for getPage and the Pager.
	public static final int PAGEHEIGHT = 8;
	
	private static final Pattern PATTERN_TAG = Pattern.compile("<([a-z]+)>");
	private static final Pattern PATTERN_AMPERSAND = Pattern.compile("&([0-9a-fk-orA-FK-OR])");
	
	private static final Map<String, ChatColor> TAG_TO_COLOR = new HashMap<String, ChatColor>();
	static
	{
		TAG_TO_COLOR.put("b", ChatColor.RED); // bad
		TAG_TO_COLOR.put("i", ChatColor.YELLOW); // info
		TAG_TO_COLOR.put("h", ChatColor.LIGHT_PURPLE); // highlight
		TAG_TO_COLOR.put("g", ChatColor.GREEN); // good
		TAG_TO_COLOR.put("c", ChatColor.AQUA); // command
		TAG_TO_COLOR.put("k", ChatColor.AQUA); // key
		TAG_TO_COLOR.put("v", ChatColor.LIGHT_PURPLE); // value
		TAG_TO_COLOR.put("l", ChatColor.GREEN); // label
		TAG_TO_COLOR.put("em", ChatColor.ITALIC);
		TAG_TO_COLOR.put("aqua", ChatColor.AQUA);
		TAG_TO_COLOR.put("silver", ChatColor.GRAY);
		TAG_TO_COLOR.put("pink", ChatColor.LIGHT_PURPLE);
	}
	
	// -------------------------------------------- //
	// PARSE
	// -------------------------------------------- //
	
	/**
	 * Turns the known <tag>s and &x codes into colours. Unknown tags such as <TileEntity> stay as
	 * they are, and nothing is formatted, so config and user text pass through whole.
	 */
	public static String parse(String string)
	{
		if (string == null) return null;
		
		StringBuffer ret = new StringBuffer();
		Matcher matcher = PATTERN_TAG.matcher(string);
		while (matcher.find())
		{
			ChatColor color = TAG_TO_COLOR.get(matcher.group(1));
			String replacement = (color == null ? matcher.group() : color.toString());
			matcher.appendReplacement(ret, Matcher.quoteReplacement(replacement));
		}
		matcher.appendTail(ret);
		
		return PATTERN_AMPERSAND.matcher(ret).replaceAll(ChatColor.COLOR_CHAR + "$1");
	}
	
	/**
	 * Parses the tags, then formats with String.format, so the arguments themselves are not parsed.
	 */
	public static String parse(String string, Object... args)
	{
		return String.format(parse(string), args);
	}
	
	// -------------------------------------------- //
	// STRINGS
	// -------------------------------------------- //
	
	public static String implode(Collection<?> collection, String glue)
	{
		StringBuilder ret = new StringBuilder();
		for (Object object : collection)
		{
			if (ret.length() > 0) ret.append(glue);
			ret.append(object);
		}
		return ret.toString();
	}
	
	public static String repeat(String string, int times)
	{
		StringBuilder ret = new StringBuilder();
		for (int i = 0; i < times; i++)
		{
			ret.append(string);
		}
		return ret.toString();
	}
	
	public static String upperCaseFirst(String string)
	{
		if (string == null || string.isEmpty()) return string;
		return string.substring(0, 1).toUpperCase() + string.substring(1);
	}
	
	// -------------------------------------------- //
	// TITLE & PAGE
	// -------------------------------------------- //
	
	/**
	 * A title line: "_____.[ Title ]._____".
	 */
	public static String titleize(String title)
	{
		String edge = ChatColor.GOLD.toString();
		return edge + "_____.[ " + ChatColor.DARK_GREEN + title + edge + " ]._____";
	}
	
	/**
	 * The title with the page number, e.g. "Timing List (page 1/3)", as a title line.
	 */
	public static String titleizePage(String title, int page, int pagecount)
	{
		return titleize(title + " " + ChatColor.GRAY + "(page " + page + "/" + pagecount + ")");
	}
	
	/**
	 * The error line for a page that does not exist, or null when the page exists.
	 */
	public static String getPageError(int page, int pagecount)
	{
		if (pagecount == 0) return parse("<i>Sorry, no pages available.");
		if (page < 1 || page > pagecount) return parse("<b>Invalid page. Must be between 1 and %d.", pagecount);
		return null;
	}
	
	public static int getPageCount(int size)
	{
		return (size + PAGEHEIGHT - 1) / PAGEHEIGHT;
	}
	
	/**
	 * One page of the lines under the title, or just an error line when that page does not exist.
	 * The command is accepted for the callers' sake; the page does not depend on it.
	 */
	public static List<String> getPage(List<String> lines, int page, String title, MassiveCommand command)
	{
		List<String> ret = new ArrayList<String>();
		int pagecount = getPageCount(lines.size());
		
		String error = getPageError(page, pagecount);
		if (error != null)
		{
			ret.add(error);
			return ret;
		}
		
		ret.add(titleizePage(title, page, pagecount));
		int from = (page - 1) * PAGEHEIGHT;
		ret.addAll(lines.subList(from, Math.min(from + PAGEHEIGHT, lines.size())));
		return ret;
	}
	
}
