// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.MassivePlugin;
import com.massivecraft.massivecore.command.requirement.Requirement;
import com.massivecraft.massivecore.command.type.Type;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.util.ReflectionUtil;
import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;

/**
 * A command with aliases, children, requirements and positional parameters. A root command is
 * registered in the server's command map when activated.
 */
public class MassiveCommand implements Active
{
	// -------------------------------------------- //
	// ALIASES
	// -------------------------------------------- //
	
	// The default aliases. Subclasses may override getAliases, so only execution and activation
	// call it, never the constructors or add methods.
	protected final List<String> aliases = new ArrayList<String>();
	public List<String> getAliases() { return this.aliases; }
	public void addAliases(String... aliases) { this.aliases.addAll(Arrays.asList(aliases)); }
	
	// -------------------------------------------- //
	// CHILDREN
	// -------------------------------------------- //
	
	protected MassiveCommand parent = null;
	protected final List<MassiveCommand> children = new ArrayList<MassiveCommand>();
	
	public void addChild(MassiveCommand child)
	{
		child.parent = this;
		this.children.add(child);
	}
	
	// The child with this alias, ignoring case, or null.
	public MassiveCommand getChild(String alias)
	{
		for (MassiveCommand child : this.children)
		{
			for (String childAlias : child.getAliases())
			{
				if (childAlias.equalsIgnoreCase(alias)) return child;
			}
		}
		return null;
	}
	
	// This command and its parents, the root first.
	protected List<MassiveCommand> getChain()
	{
		List<MassiveCommand> ret = new ArrayList<MassiveCommand>();
		for (MassiveCommand command = this; command != null; command = command.parent)
		{
			ret.add(0, command);
		}
		return ret;
	}
	
	// -------------------------------------------- //
	// REQUIREMENTS & VISIBILITY
	// -------------------------------------------- //
	
	protected final List<Requirement> requirements = new ArrayList<Requirement>();
	public void addRequirements(Requirement... requirements) { this.requirements.addAll(Arrays.asList(requirements)); }
	
	// Only this command's own requirements; execution checks the whole chain.
	protected boolean isRequirementsMet(CommandSender sender, boolean inform)
	{
		for (Requirement requirement : this.requirements)
		{
			if ( ! requirement.apply(sender, inform)) return false;
		}
		return true;
	}
	
	protected Visibility visibility = Visibility.VISIBLE;
	public void setVisibility(Visibility visibility) { this.visibility = visibility; }
	
	// -------------------------------------------- //
	// PARAMETERS
	// -------------------------------------------- //
	
	protected final List<Parameter> parameters = new ArrayList<Parameter>();
	
	// False: the rest of the line after the command is one argument, not split on spaces.
	protected boolean tokenizing = true;
	public void setTokenizing(boolean tokenizing) { this.tokenizing = tokenizing; }
	
	public void addParameter(Parameter parameter) { this.parameters.add(parameter); }
	public void addParameter(Type<?> type, String name) { this.addParameter(new Parameter(null, type, false, name, null, false)); }
	public void addParameter(Type<?> type, String name, boolean concatFromHere) { this.addParameter(new Parameter(null, type, false, name, null, concatFromHere)); }
	public void addParameter(Type<?> type, String name, String defaultDesc) { this.addParameter(new Parameter(null, type, false, name, defaultDesc, false)); }
	public void addParameter(Type<?> type, String name, String defaultDesc, boolean concatFromHere) { this.addParameter(new Parameter(null, type, false, name, defaultDesc, concatFromHere)); }
	public void addParameter(Type<?> type, boolean requiredFromConsole, String name, String defaultDesc) { this.addParameter(new Parameter(null, type, requiredFromConsole, name, defaultDesc, false)); }
	
	// -------------------------------------------- //
	// SENDER FIELDS & ARGS
	// -------------------------------------------- //
	
	// Set while the command runs.
	public CommandSender sender = null;
	public Player me = null;
	protected List<String> args = null;
	protected int nextArg = 0;
	
	// Called with true before perform and with false after it.
	public void senderFields(boolean set)
	{
		// Nothing here; subclasses mirror the sender into their own fields.
	}
	
	public List<String> getArgs() { return this.args; }
	
	public boolean argIsSet(int index)
	{
		return index < this.args.size();
	}
	
	// The next parameter read with its type; when left out, the parameter's default value.
	@SuppressWarnings("unchecked")
	public <T> T readArg() throws MassiveException
	{
		int index = this.nextArg++;
		if (index >= this.parameters.size()) return null;
		Parameter parameter = this.parameters.get(index);
		if ( ! this.argIsSet(index)) return (T) parameter.defaultValue;
		return (T) parameter.type.read(this.args.get(index), this.sender);
	}
	
	// The next parameter read with its type; when left out, the given default, even null.
	@SuppressWarnings("unchecked")
	public <T> T readArg(T defaultNotSet) throws MassiveException
	{
		int index = this.nextArg++;
		if ( ! this.argIsSet(index)) return defaultNotSet;
		return (T) this.parameters.get(index).type.read(this.args.get(index), this.sender);
	}
	
	// -------------------------------------------- //
	// EXECUTE
	// -------------------------------------------- //
	
	/**
	 * Runs the command line: the leading arguments that name children select the command that
	 * runs, and the rest are its arguments. The list is changed.
	 */
	public void execute(CommandSender sender, List<String> args)
	{
		MassiveCommand command = this;
		while ( ! args.isEmpty())
		{
			MassiveCommand child = command.getChild(args.get(0));
			if (child == null) break;
			args.remove(0);
			command = child;
		}
		command.executeSelected(sender, args);
	}
	
	private void executeSelected(CommandSender sender, List<String> args)
	{
		// Kept and put back afterwards, since a command may run itself again through perform.
		CommandSender oldSender = this.sender;
		Player oldMe = this.me;
		List<String> oldArgs = this.args;
		int oldNextArg = this.nextArg;
		
		this.sender = sender;
		this.me = (sender instanceof Player ? (Player) sender : null);
		this.args = args;
		this.nextArg = 0;
		this.senderFields(true);
		try
		{
			// The requirements of the parents count too.
			for (MassiveCommand command : this.getChain())
			{
				if ( ! command.isRequirementsMet(sender, true)) return;
			}
			
			// An argument naming no child.
			if ( ! this.children.isEmpty() && ! args.isEmpty())
			{
				this.msg("<b>Unknown subcommand \"<h>%s<b>\".", args.get(0));
				this.message(this.getHelp(sender));
				return;
			}
			
			if ( ! this.prepareArgs(sender, args)) return;
			this.perform();
		}
		catch (MassiveException e)
		{
			this.message(e.getMessages());
		}
		finally
		{
			this.senderFields(false);
			this.sender = oldSender;
			this.me = oldMe;
			this.args = oldArgs;
			this.nextArg = oldNextArg;
			if (oldSender != null) this.senderFields(true);
		}
	}
	
	// Joins what must be joined, then checks the count; false after telling the sender.
	protected boolean prepareArgs(CommandSender sender, List<String> args)
	{
		if ( ! this.tokenizing)
		{
			// The raw rest of the line.
			if ( ! args.isEmpty())
			{
				String line = Txt.implode(args, " ");
				args.clear();
				args.add(line);
			}
		}
		else
		{
			args.removeAll(Collections.singleton(""));
		}
		
		// A concatFromHere parameter takes the rest of the line.
		for (int i = 0; i < this.parameters.size() && i < args.size(); i++)
		{
			if ( ! this.parameters.get(i).concatFromHere) continue;
			List<String> rest = args.subList(i, args.size());
			String line = Txt.implode(rest, " ");
			rest.clear();
			args.add(line);
			break;
		}
		
		if (args.size() > this.parameters.size())
		{
			this.msg("<b>Too many arguments. Use like:");
			this.message(this.getUsage());
			return false;
		}
		
		for (int i = args.size(); i < this.parameters.size(); i++)
		{
			Parameter parameter = this.parameters.get(i);
			if (parameter.defaultDesc == null)
			{
				this.msg("<b>Too few arguments. Use like:");
				this.message(this.getUsage());
				return false;
			}
			if (parameter.requiredFromConsole && ! (sender instanceof Player))
			{
				this.msg("<b>The <h>%s<b> must be given when not run by a player. Use like:", parameter.name);
				this.message(this.getUsage());
				return false;
			}
		}
		
		return true;
	}
	
	// Does the work. By default a parent lists its children.
	public void perform() throws MassiveException
	{
		if ( ! this.children.isEmpty()) this.message(this.getHelp(this.sender));
	}
	
	// -------------------------------------------- //
	// HELP & USAGE
	// -------------------------------------------- //
	
	// "/" and the first alias of each command from the root, then the arguments.
	public String getCommandLine(String... args)
	{
		List<String> parts = new ArrayList<String>();
		for (MassiveCommand command : this.getChain())
		{
			List<String> aliases = command.getAliases();
			if ( ! aliases.isEmpty()) parts.add(aliases.get(0));
		}
		parts.addAll(Arrays.asList(args));
		return "/" + Txt.implode(parts, " ");
	}
	
	// E.g. "/ml tps [server/all=you]".
	protected String getUsage()
	{
		StringBuilder ret = new StringBuilder();
		ret.append(ChatColor.AQUA).append(this.getCommandLine());
		for (Parameter parameter : this.parameters)
		{
			ret.append(" ").append(ChatColor.DARK_AQUA).append(parameter.getUsage());
		}
		return ret.toString();
	}
	
	// A title, then the usage of each child the sender may see and use.
	protected List<String> getHelp(CommandSender sender)
	{
		List<String> ret = new ArrayList<String>();
		ret.add(Txt.titleize("Help for " + this.getCommandLine()));
		for (MassiveCommand child : this.children)
		{
			if (child.visibility == Visibility.SECRET) continue;
			if ( ! child.isRequirementsMet(sender, false)) continue;
			ret.add(child.getUsage());
		}
		return ret;
	}
	
	// -------------------------------------------- //
	// MESSAGE
	// -------------------------------------------- //
	
	// A String, an Mson, or a list of either, sent as it is.
	public void message(Object message)
	{
		Mixin.messageOne(this.sender, message);
	}
	
	// Tags parsed, not formatted.
	public void msg(String msg)
	{
		this.message(Txt.parse(msg));
	}
	
	// Tags parsed, then formatted with the arguments.
	public void msg(String msg, Object... args)
	{
		this.message(Txt.parse(msg, args));
	}
	
	public Mson mson(Object... parts)
	{
		return Mson.mson(parts);
	}
	
	// -------------------------------------------- //
	// ACTIVE
	// -------------------------------------------- //
	
	protected boolean active = false;
	protected MassivePlugin activePlugin = null;
	protected MassiveCoreBukkitCommand bukkitCommand = null;
	
	@Override
	public boolean isActive() { return this.active; }
	
	@Override
	public MassivePlugin getActivePlugin() { return this.activePlugin; }
	
	@Override
	public void setActivePlugin(MassivePlugin activePlugin) { this.activePlugin = activePlugin; }
	
	/**
	 * Activation registers the command under its aliases in the server's command map, the first
	 * alias as its name; a command without aliases is not registered. Deactivation removes every
	 * label leading to it.
	 */
	@Override
	public void setActive(boolean active)
	{
		if (active == this.active) return;
		this.active = active;
		
		if (active)
		{
			List<String> aliases = this.getAliases();
			if (aliases.isEmpty()) return;
			this.bukkitCommand = new MassiveCoreBukkitCommand(aliases.get(0), this, this.activePlugin);
			this.bukkitCommand.setAliases(aliases.subList(1, aliases.size()));
			getCommandMap().register(this.activePlugin.getName(), this.bukkitCommand);
		}
		else
		{
			if (this.bukkitCommand == null) return;
			getCommandMap().getKnownCommands().values().removeAll(Collections.singleton(this.bukkitCommand));
			this.bukkitCommand = null;
		}
	}
	
	// Read at each use, since the map may be replaced while the server runs.
	protected static SimpleCommandMap getCommandMap()
	{
		Server server = Bukkit.getServer();
		return (SimpleCommandMap) ReflectionUtil.getField(server.getClass(), "commandMap", server);
	}
	
}
