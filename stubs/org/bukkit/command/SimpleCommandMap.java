// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;

/**
 * The server's commands by label. All state is held in fields declared here, so a subclass can take over a running
 * map by copying them.
 */
public class SimpleCommandMap
{
	protected Server server;
	protected Map<String, Command> knownCommands = new HashMap<String, Command>();
	
	public SimpleCommandMap(Server server)
	{
		this.server = server;
	}
	
	public Map<String, Command> getKnownCommands() { return this.knownCommands; }
	
	public Command getCommand(String name)
	{
		return this.knownCommands.get(name.toLowerCase());
	}
	
	/** Registers the command under its name, each alias and "prefix:name". */
	public void register(String fallbackPrefix, Command command)
	{
		String prefix = fallbackPrefix.toLowerCase();
		this.knownCommands.put(prefix + ":" + command.getName().toLowerCase(), command);
		this.knownCommands.put(command.getName().toLowerCase(), command);
		for (String alias : command.getAliases())
		{
			this.knownCommands.put(alias.toLowerCase(), command);
		}
	}
	
	/** False when there is no such command; the caller answers that. */
	public boolean dispatch(CommandSender sender, String commandLine) throws CommandException
	{
		String[] args = commandLine.split(" ");
		if (args.length == 0) return false;
		
		String label = args[0].toLowerCase();
		Command target = this.getCommand(label);
		if (target == null) return false;
		
		try
		{
			target.execute(sender, label, Arrays.copyOfRange(args, 1, args.length));
		}
		catch (CommandException ex)
		{
			throw ex;
		}
		catch (Throwable ex)
		{
			throw new CommandException("Unhandled exception executing '" + commandLine + "' in " + target, ex);
		}
		return true;
	}
	
	/** The completions of the last word of the line. */
	public List<String> tabComplete(CommandSender sender, String commandLine)
	{
		String[] args = commandLine.split(" ", -1);
		List<String> ret = new ArrayList<String>();
		if (args.length == 1)
		{
			for (String label : this.knownCommands.keySet())
			{
				if (label.startsWith(args[0].toLowerCase())) ret.add(label);
			}
			return ret;
		}
		
		Command target = this.getCommand(args[0]);
		if (target == null) return ret;
		return target.tabComplete(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
	}
}
