/*
 * Gets a fact by running an external command built as prefix + data + suffix and extracting one
 * value from its output. getValueInner runs the command through ExecuteUtil, then handle narrows
 * the output. It can work line by line, then strip a case-insensitive leading key, then keep the
 * first group of a regex. Subclasses only configure prefix, suffix, key, regex and data.
 */
package com.massivecraft.massivelag.env;

import com.massivecraft.massivecore.util.Txt;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnvAbstractCommand extends EnvAbstractData
{
	public EnvAbstractCommand(String command) { super(command); }
	
	// -------------------------------------------- //
	// FIELD: cached
	// -------------------------------------------- //
	
	private boolean cached = true;
	public boolean isCached() { return this.cached; }
	public void setCached(boolean cached) { this.cached = cached; }
	
	// -------------------------------------------- //
	// FIELD: prefix
	// -------------------------------------------- //
	
	private String prefix = "";
	public String getPrefix() { return this.prefix; }
	public void setPrefix(String prefix) { this.prefix = prefix; }
	
	// -------------------------------------------- //
	// FIELD: suffix
	// -------------------------------------------- //
	
	private String suffix = "";
	public String getSuffix() { return this.suffix; }
	public void setSuffix(String suffix) { this.suffix = suffix; }
	
	// -------------------------------------------- //
	// FIELD: linewise
	// -------------------------------------------- //
	
	private boolean linewise = true;
	public boolean isLinewise() { return this.linewise; }
	public void setLinewise(boolean linewise) { this.linewise = linewise; }
	
	// -------------------------------------------- //
	// FIELD: key
	// -------------------------------------------- //
	
	private String key = null;
	public String getKey() { return this.key; }
	public void setKey(String key) { this.key = key; }
	
	// -------------------------------------------- //
	// FIELD: regex
	// -------------------------------------------- //
	
	private String regex = null;
	public String getRegex() { return this.regex; }
	public void setRegex(String regex) { this.regex = regex; }
	
	// -------------------------------------------- //
	// GENERATOR
	// -------------------------------------------- //
	
	public String getCommand()
	{
		// E.g. prefix "wmic ", data "cpu" and suffix " get * /VALUE" give "wmic cpu get * /VALUE";
		// a null data entry becomes the text "null".
		return this.getPrefix() + this.getData() + this.getSuffix();
	}
	
	@Override
	public String getValueInner()
	{
		String command = this.getCommand();
		// The cached flag, true by default, is passed to ExecuteUtil as is.
		String ret = ExecuteUtil.execute(command, this.isCached());
		ret = this.handle(ret);
		return ret;
	}
	
	public String handle(String string)
	{
		return handle(
			string,
			this.isLinewise(),
			this.getKey(),
			this.getRegex()
		);
	}
	
	public static String handle(String string, boolean linewise, String key, String regex)
	{
		if (string == null) return null;
		string = string.trim();
		
		if (linewise)
		{
			// Each line is handled on its own with linewise off, and the first line that survives
			// the key and regex wins, so later matches are ignored. With no key and no regex, the
			// first line is returned, even if it is empty.
			List<String> lines = Arrays.asList(Txt.PATTERN_NEWLINE.split(string));
			for (String line : lines)
			{
				String ret = handle(line, false, key, regex);
				if (ret != null) return ret;
			}
			return null;
		}
		
		if (key != null)
		{
			// A line not starting with the key, ignoring case, is rejected. Then the key's length
			// is cut off, along with any run of colons, equals signs and whitespace: "model
			// name\t: Foo" with key "model name" yields "Foo".
			if ( ! string.toLowerCase().startsWith(key.toLowerCase())) return null;
			
			string = string.substring(key.length());
			string = string.replaceFirst("^[\\:\\=\\s]+", "");
			string = string.trim();
		}
		
		if (regex != null)
		{
			// The regex is compiled on every call. matches() requires the whole remaining string
			// to match, and the regex needs at least one capturing group, since group 1 is
			// returned; a non-match rejects the line.
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(string);
			if ( ! matcher.matches()) return null;
			string = matcher.group(1);
		}
	
		return string;
	}
	
}
