// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The name, version and main class of a plugin. Read from plugin.yml, whose plain "key: value" lines are all this
 * needs.
 */
public class PluginDescriptionFile
{
	private final String name;
	private final String version;
	private final String main;
	
	public PluginDescriptionFile(String name, String version, String main)
	{
		this.name = name;
		this.version = version;
		this.main = main;
	}
	
	public PluginDescriptionFile(InputStream stream) throws IOException
	{
		Map<String, String> values = new HashMap<String, String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
		String line;
		while ((line = reader.readLine()) != null)
		{
			int colon = line.indexOf(':');
			if (colon < 0 || line.startsWith("#")) continue;
			values.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
		}
		this.name = values.get("name");
		this.version = values.get("version");
		this.main = values.get("main");
	}
	
	public String getName() { return this.name; }
	public String getVersion() { return this.version; }
	public String getMain() { return this.main; }
}
