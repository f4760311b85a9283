/*
 * Shows a player's ping: their average and recent history, or a still-calculating notice while the
 * ping is not yet calculated. Without an argument the target is the sender's own player. Looking
 * at anyone else also needs the ping-other permission.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.sender.TypePlayer;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.entity.MPlayer;

import java.util.List;

import org.bukkit.entity.Player;

public class CmdMassiveLagPing extends MassiveLagCommand
{
	private static CmdMassiveLagPing i = new CmdMassiveLagPing() { @Override public List<String> getAliases() { return MConf.get().aliasesPing; }};
	public static CmdMassiveLagPing get() { return i; }
	
	public CmdMassiveLagPing()
	{
		// Aliases
		this.addAliases("ping");
		
		// Parameters
		this.addParameter(TypePlayer.get(), true, "player", "you");
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.PING.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// Fetch Arg
		Player player = this.readArg(this.me);
		MPlayer mplayer = MPlayer.get(player);
		
		// Validate args
		if ( ! player.equals(this.sender) )
		{
			if ( ! Perm.PING_OTHER.has(this.sender, true) ) return;
		}
				
		// Get Data
		String playerDisplayName = Mixin.getDisplayName(player, this.sender);		
		String title = Txt.parse("%s's <l>Ping", playerDisplayName);
		title = Txt.titleize(title);
		message(title);
		
		// A single timestamp is used both for the calculated check and for the calculating
		// description.
		long now = System.currentTimeMillis();
		if ( ! mplayer.isPingCalculated(now))
		{
			message(mplayer.getPingCalculatingDesc(now));
		}
		else
		{
			// Average
			int pingAverage = mplayer.getPingAverage();
			msg("<k>Ping Average: <v>%d milliseconds", pingAverage);
			
			// History
			List<Integer> pingHistory = mplayer.getPingHistory();
			// The history is joined with spaces; for example, [42, 51, 47] prints as "42 51 47".
			msg("<k>Ping History: <v>%s ", Txt.implode(pingHistory, " "));
		}
	}
	
}
