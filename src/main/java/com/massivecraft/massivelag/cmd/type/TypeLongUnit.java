/*
 * Long argument type that reads and shows numbers with a prefix and a unit, such as "1.5KB".
 * buildEntries fills the prefix map from a base, and getEntry uses it two ways: by value, to pick
 * the largest prefix that fits when displaying, and by suffix text, to find the multiplier when
 * reading. Subclasses set the unit and the base in their constructors; get() here returns a fresh
 * instance with neither set, so entries stay null until buildEntries or setEntries is called.
 */
package com.massivecraft.massivelag.cmd.type;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.collections.MassiveMap;
import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.command.type.primitive.TypeDouble;

import java.text.DecimalFormat;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;

import org.bukkit.command.CommandSender;

public class TypeLongUnit extends TypeAbstract<Long>
{
    // -------------------------------------------- //
    // INSTANCE & CONSTRUCT
    // -------------------------------------------- //

    public static TypeLongUnit get()
    {
        return new TypeLongUnit();
    }

    // -------------------------------------------- //
    // UNIT
    // -------------------------------------------- //

    protected String unit = null;
    public String getUnit() { return this.unit; }
    public TypeLongUnit setUnit(String unit) { this.unit = unit; return this; }

    // -------------------------------------------- //
    // ENTRIES
    // -------------------------------------------- //

    protected Map<String, Long> entries = null;
    public Map<String, Long> getEntries() { return this.entries; }
    public TypeLongUnit setEntries(Map<String, Long> entries) { this.entries = entries; return this; }

    public TypeLongUnit buildEntries(long base)
    {
        // Each prefix is a power of the base; with base 1024, M is 1048576 and T is 2^40.
        long k = base;
        long m = base*base;
        long g = base*base*base;
        long t = base*base*base*base;

        // Keys go in largest first, because both getEntry methods return the first match while
        // iterating.
        Map<String, Long> entries = new MassiveMap<String, Long>
        (
            "T", Long.valueOf(t),
            "G", Long.valueOf(g),
            "M", Long.valueOf(m),
            "K", Long.valueOf(k)
        );

        return setEntries(entries);
    }

    protected static final Map.Entry<String, Long> ENTRY_NONE = new AbstractMap.SimpleEntry<String, Long>("", Long.valueOf(1L));
    public Map.Entry<String, Long> getEntry(long value)
    {
        // Entries are ordered from largest to smallest
        for (Map.Entry<String, Long> entry : getEntries().entrySet())
        {
            long size = entry.getValue().longValue();
            // The first prefix not larger than the value wins; values below the base, including
            // zero and negatives, fall through to ENTRY_NONE, which has size 1 and no prefix.
            if (value >= size) return entry;
        }
        return ENTRY_NONE;
    }

    protected Map.Entry<String, Long> entryDefault = ENTRY_NONE;
    public Map.Entry<String, Long> getEntryDefault() { return this.entryDefault; }
    public TypeLongUnit setEntryDefault(Map.Entry<String, Long> entryDefault) { this.entryDefault = entryDefault; return this; }
    public TypeLongUnit setEntryDefault(String suffix) { return this.setEntryDefault(this.getEntry(suffix)); }
    public Map.Entry<String, Long> getEntry(String suffix)
    {
        suffix = suffix.toLowerCase();
        suffix = suffix.trim();
        for (Map.Entry<String, Long> entry : getEntries().entrySet())
        {
            String unit = entry.getKey().toLowerCase();
            // Matching is by prefix of the lowercased, trimmed suffix, so "kb", "K" and "k" all
            // select K; an empty or unknown suffix gets the default entry, which is ENTRY_NONE
            // unless changed.
            if (suffix.startsWith(unit)) return entry;
        }
        return getEntryDefault();
    }


    // -------------------------------------------- //
    // FORMAT
    // -------------------------------------------- //

    protected final static DecimalFormat DEFAULT_FORMAT = new DecimalFormat("###0.####");
    protected DecimalFormat format = DEFAULT_FORMAT;
    public DecimalFormat getFormat() { return this.format; }
    public void setFormat(DecimalFormat format) { this.format = format; }

    // -------------------------------------------- //
    // OVERRIDE: TYPE ABSTRACT
    // -------------------------------------------- //

    @Override
    public String getVisualInner(Long value, CommandSender sender)
    {
        Map.Entry<String, Long> entry = getEntry(value.longValue());
        String unit = entry.getKey();
        long size = entry.getValue().longValue();
        String suffix = unit + getUnit();
        // E.g. with base 1024, 1536 selects K and divides to 1.5, which prints as "1.5" plus "K"
        // and the unit; the format keeps at most four decimals.
        double modified = (double)value / (double)size;
        return getFormat().format(modified) + suffix;
    }

    @Override
    public Long read(String arg, CommandSender sender) throws MassiveException
    {
        // Identify parts
        String prefix = getPrefix(arg);
        String suffix = getSuffix(arg);

        // Identify unit
        Map.Entry<String, Long> entry = getEntry(suffix);
        long size = entry.getValue().longValue();

        // Prepare number
        prefix = prefix.replaceAll("[^+-E0-9.,]", "");

        // Parse value
        double value = TypeDouble.get().read(prefix, sender).doubleValue();
        // Scales by the prefix size and rounds, e.g. "1.5 KB" gives 1.5 × 1024 = 1536; Math.round
        // saturates at the long limits instead of wrapping.
        long modified = Math.round(value * size);

        return Long.valueOf(modified);
    }

    @Override
    public Collection<String> getTabList(CommandSender sender, String arg)
    {
        return null;
    }

    // -------------------------------------------- //
    // UTIL
    // -------------------------------------------- //

    public static String getPrefix(String string)
    {
        string = string.trim();
        // Strips the trailing run of characters that are neither digits nor spaces, e.g. "1.5 KB"
        // keeps "1.5".
        string = string.replaceFirst("[^0-9 ]+$", "");
        string = string.trim();
        return string;
    }

    public static String getSuffix(String string)
    {
        string = string.trim();
        String prefix = getPrefix(string);
        // The suffix is whatever follows the prefix in the trimmed text; with no letters it is
        // empty.
        string = string.substring(prefix.length());
        string = string.trim();
        return string;
    }
}
