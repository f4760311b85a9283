/*
 * Base class for the plugin's commands, adding an MPlayer view of the sender and static helpers
 * that build stacktrace messages and chunk descriptions.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.entity.MPlayer;

import java.util.List;

import org.bukkit.ChatColor;

public class MassiveLagCommand extends MassiveCommand
{
	// -------------------------------------------- //
	// OVERRIDE: SENDER FIELDS
	// -------------------------------------------- //
	
	public MPlayer msender;
	
	@Override
	public void senderFields(boolean set)
	{
		// Filled from the sender when sender fields are set, and cleared to null when they are
		// reset.
		this.msender = set ? MPlayer.get(sender) : null;
	}
	
	// -------------------------------------------- //
	// STACKTRACE
	// -------------------------------------------- //
	
	public static List<String> createStacktraceMessage(String stacktraceType)
	{
		List<String> ret = new MassiveList<>();
		
		String title = Txt.titleize(stacktraceType+" Stacktrace");
		ret.add(title);
		
		// Extra +1 to ignore this method
		List<StackTraceElement> stackTrace = MUtil.getStackTrace(1);
		ret.addAll(MUtil.getStackTraceStrings(stackTrace, true));
		
		return ret;
	}
	
	public static String chunkDesc(String worldId, int chunkX, int chunkZ, boolean colorized)
	{
		// The world alias or id, then chunk x and z separated by spaces, such as "world 3 -7",
		// prefixed with green when colorized.
		String ret = Mixin.getWorldAliasOrId(worldId) + " " + chunkX + " " + chunkZ;
		if (colorized)
		{
			ret = getChunkColor()+ret;
		}
		return ret;
	}
	
	public static ChatColor getChunkColor()
	{
		return ChatColor.GREEN;
	}
	
}
