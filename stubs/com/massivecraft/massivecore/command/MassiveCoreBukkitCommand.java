// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginIdentifiableCommand;
import org.bukkit.plugin.Plugin;

/**
 * The server command through which a root MassiveCommand is reached.
 */
public class MassiveCoreBukkitCommand extends Command implements PluginIdentifiableCommand
{
	// -------------------------------------------- //
	// FIELDS & CONSTRUCT
	// -------------------------------------------- //
	
	protected final MassiveCommand massiveCommand;
	public MassiveCommand getMassiveCommand() { return this.massiveCommand; }
	
	protected final Plugin plugin;
	@Override
	public Plugin getPlugin() { return this.plugin; }
	
	public MassiveCoreBukkitCommand(String name, MassiveCommand massiveCommand, Plugin plugin)
	{
		super(name);
		this.massiveCommand = massiveCommand;
		this.plugin = plugin;
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	// A list of the arguments that may be changed.
	public List<String> createArgList(String[] args)
	{
		return new ArrayList<String>(Arrays.asList(args));
	}
	
	@Override
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		this.massiveCommand.execute(sender, this.createArgList(args));
		return true;
	}
	
	/**
	 * Walks the children named by the arguments before the last one. At a parent, the last
	 * argument completes to child aliases; otherwise to what the parameter's type offers. Either
	 * way only completions starting with it, ignoring case.
	 */
	@Override
	public List<String> tabComplete(CommandSender sender, String alias, String[] args)
	{
		List<String> ret = new ArrayList<String>();
		List<String> argList = this.createArgList(args);
		String last = (argList.isEmpty() ? "" : argList.remove(argList.size() - 1));
		
		MassiveCommand command = this.massiveCommand;
		if ( ! command.isRequirementsMet(sender, false)) return ret;
		while ( ! argList.isEmpty() && ! command.children.isEmpty())
		{
			command = command.getChild(argList.remove(0));
			if (command == null || ! command.isRequirementsMet(sender, false)) return ret;
		}
		
		Collection<String> candidates = new ArrayList<String>();
		if ( ! command.children.isEmpty())
		{
			for (MassiveCommand child : command.children)
			{
				if (child.visibility == Visibility.SECRET || ! child.isRequirementsMet(sender, false)) continue;
				candidates.addAll(child.getAliases());
			}
		}
		else
		{
			// The parameter at this position, or an earlier one that takes the rest of the line.
			int index = argList.size();
			Parameter parameter = null;
			for (int i = 0; i <= index && i < command.parameters.size(); i++)
			{
				parameter = command.parameters.get(i);
				if (parameter.concatFromHere) break;
			}
			if (parameter == null || (index >= command.parameters.size() && ! parameter.concatFromHere)) return ret;
			
			Collection<String> tabList = parameter.type.getTabList(sender, last);
			if (tabList != null) candidates = tabList;
		}
		
		for (String candidate : candidates)
		{
			if (candidate.toLowerCase().startsWith(last.toLowerCase())) ret.add(candidate);
		}
		return ret;
	}
	
}
