/*
 * Replaces the server's command map with one that times each command it runs. The field
 * initializer reads the map that is active when it is built, through the already picked
 * MassiveLagNms, and the constructor copies that map's SimpleCommandMap fields into this one, so
 * commands registered before the swap stay registered. When timing is enabled, dispatch parses the
 * line the way the base class does. It then checks PwpAccess and wraps execution in Timing
 * before/after, keyed by the target command and its arguments. When timing is disabled, the base
 * dispatch runs unchanged.
 */
package com.massivecraft.massivelag.inject.command;

import com.massivecraft.massivecore.util.ReflectionUtil;
import com.massivecraft.massivelag.Timing;
import com.massivecraft.massivelag.nms.MassiveLagNms;
import com.massivecraft.massivelag.pwp.PwpAccess;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandException;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.util.Java15Compat;

public class MassiveLagCommandMap extends SimpleCommandMap
{
	/**
	 * Splits on each single space, so "a  b" gives the three parts "a", "" and "b".
	 */
	public static final Pattern PATTERN_ON_SPACE = Pattern.compile(" ", Pattern.LITERAL);
	public Object oldObject = MassiveLagNms.get().getActiveCommandMap();
	
	public MassiveLagCommandMap()
	{
		super(Bukkit.getServer());
		
		// Without this copy, this map would start with none of the old map's entries.
		ReflectionUtil.transferFields(SimpleCommandMap.class, this.oldObject, this);
	}
	
	@Override
	public boolean dispatch(CommandSender sender, String commandLine) throws CommandException
	{
		if ( ! Timing.isEnabled() ) return super.dispatch(sender, commandLine);
		
		String[] args = PATTERN_ON_SPACE.split(commandLine);

        // A line of spaces only, such as "   ", splits to an empty array because trailing empty
        // strings are dropped.
        if (args.length == 0) return false;

        // For "Tp a", the lookup uses "tp", and "tp" is also the label passed to execute.
        String sentCommandLabel = args[0].toLowerCase();
        Command target = getCommand(sentCommandLabel);

        if (target == null) return false;
        
        // For "tp a b", argsAfter is ["a", "b"].
        String[] argsAfter = Java15Compat.Arrays_copyOfRange(args, 1, args.length);
        
        // [MassiveLag]
        Timing timing = Timing.get(target, argsAfter);
        // Every before is paired with the after in finally, whether the command is denied,
        // completes or throws.
        timing.before();

        try 
        {
        	// [MassiveCore]
        	if (!PwpAccess.get().isCommandAllowed(sender, target)) return true;
        		
            target.execute(sender, sentCommandLabel, argsAfter);
        } 
        catch (CommandException ex) 
        {
            // A CommandException is rethrown as is; any other throwable is wrapped with the full
            // line and target.
            throw ex;
        } 
        catch (Throwable ex) 
        {
            throw new CommandException("Unhandled exception executing '" + commandLine + "' in " + target, ex);
        }
        finally
        {
        	timing.after();
        }

        return true;
	}
	
}
