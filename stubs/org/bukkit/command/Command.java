// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command
{
	private final String name;
	private List<String> aliases = new ArrayList<String>();
	
	protected Command(String name)
	{
		this.name = name;
	}
	
	public String getName() { return this.name; }
	public List<String> getAliases() { return this.aliases; }
	public void setAliases(List<String> aliases) { this.aliases = new ArrayList<String>(aliases); }
	
	public abstract boolean execute(CommandSender sender, String label, String[] args);
	
	public List<String> tabComplete(CommandSender sender, String alias, String[] args)
	{
		// Always empty, unlike Bukkit, whose default offers online player names matching the last
		// argument.
		return new ArrayList<String>();
	}
	
	@Override
	public String toString()
	{
		return this.getClass().getName() + "(" + this.name + ")";
	}
}
