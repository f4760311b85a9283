// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * A bar of width parts: filled parts for the quota, then empty parts. The colour tag in a part is
 * replaced by the colour that the roof map picks for the quota.
 */
public class Progressbar
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final double quota;
	private final int width;
	// Optional fixed parts (null = left out): before the bar, between filled and empty parts, after the bar.
	private final String left;
	private final String solid;
	private final String between;
	private final String empty;
	private final String right;
	// The quota that fills the whole bar.
	private final double quotaFull;
	private final String colorTag;
	private final Map<Double, String> roofToColor;
	public Map<Double, String> getRoofToColor() { return this.roofToColor; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	private Progressbar(double quota, int width, String left, String solid, String between, String empty, String right, double quotaFull, String colorTag, Map<Double, String> roofToColor)
	{
		this.quota = quota;
		this.width = width;
		this.left = left;
		this.solid = solid;
		this.between = between;
		this.empty = empty;
		this.right = right;
		this.quotaFull = quotaFull;
		this.colorTag = colorTag;
		this.roofToColor = roofToColor;
	}
	
	public static Progressbar valueOf(double quota, int width, String left, String solid, String between, String empty, String right, double quotaFull, String colorTag, Map<Double, String> roofToColor)
	{
		return new Progressbar(quota, width, left, solid, between, empty, right, quotaFull, colorTag, roofToColor);
	}
	
	public Progressbar withQuota(double quota)
	{
		return new Progressbar(quota, this.width, this.left, this.solid, this.between, this.empty, this.right, this.quotaFull, this.colorTag, this.roofToColor);
	}
	
	// -------------------------------------------- //
	// RENDER
	// -------------------------------------------- //
	
	public List<String> renderList()
	{
		// E.g. quota 0.75 of width 7 gives 5 filled parts (5.25 rounded).
		int solids = (int) Math.round(this.width * limit(this.quota / this.quotaFull));
		String color = pick(this.quota, this.roofToColor);
		color = (color == null ? "" : Txt.parse(color));
		
		List<String> ret = new ArrayList<>();
		if (this.left != null) ret.add(this.colorize(this.left, color));
		for (int i = 0; i < solids; i++)
		{
			ret.add(this.colorize(this.solid, color));
		}
		if (this.between != null) ret.add(this.colorize(this.between, color));
		for (int i = solids; i < this.width; i++)
		{
			ret.add(this.colorize(this.empty, color));
		}
		if (this.right != null) ret.add(this.colorize(this.right, color));
		return ret;
	}
	
	private String colorize(String part, String color)
	{
		return part.replace(this.colorTag, color);
	}
	
	// -------------------------------------------- //
	// UTIL
	// -------------------------------------------- //
	
	/**
	 * The value of the lowest roof at or above the quota, or null when every roof is below it.
	 */
	public static <T> T pick(double quota, Map<Double, T> roofToValue)
	{
		Double bestRoof = null;
		T ret = null;
		for (Entry<Double, T> entry : roofToValue.entrySet())
		{
			double roof = entry.getKey();
			if (roof < quota) continue;
			if (bestRoof != null && bestRoof <= roof) continue;
			bestRoof = roof;
			ret = entry.getValue();
		}
		return ret;
	}
	
	public static double limit(double quota)
	{
		if (quota < 0) return 0;
		if (quota > 1) return 1;
		return quota;
	}
}
