/*
 * Pages through online players visible to the sender, ordered by ComparatorMPlayerPing. The title
 * shows the average ping of those whose ping is calculated. The same now and watcher feed the
 * predicates, the comparator and each pager line, so every part judges players at one moment and
 * from one viewpoint.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.Parameter;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.pager.Msonifier;
import com.massivecraft.massivecore.pager.Pager;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivelag.ComparatorMPlayerPing;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.PredicateMPlayerIsOnlinePlayerAndVisibleTo;
import com.massivecraft.massivelag.PredicateMPlayerIsPingCalculated;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.entity.MPlayer;
import com.massivecraft.massivelag.entity.MPlayerColl;

import java.util.List;

import org.bukkit.command.CommandSender;

public class CmdMassiveLagPingtop extends MassiveLagCommand
{
	private static CmdMassiveLagPingtop i = new CmdMassiveLagPingtop() { @Override public List<String> getAliases() { return MConf.get().aliasesPingtop; }};
	public static CmdMassiveLagPingtop get() { return i; }

	public CmdMassiveLagPingtop()
	{
		// Aliases
		this.addAliases("pingtop");
		
		// Parameters
		this.addParameter(Parameter.getPage());
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.PINGTOP.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// Fetch Arg
		int page = this.readArg();
		
		// Views
		final long now = System.currentTimeMillis();
		final CommandSender watcher = this.sender;
		
		// Keeps only online players the sender can see; this filtered list is both paged and
		// averaged.
		PredicateMPlayerIsOnlinePlayerAndVisibleTo predicate = new PredicateMPlayerIsOnlinePlayerAndVisibleTo(this.sender);
		List<MPlayer> mplayers = MPlayerColl.get().getAll(predicate, new ComparatorMPlayerPing(now));
		
		// Total Average
		List<MPlayer> calculateds = MUtil.transform(mplayers, new PredicateMPlayerIsPingCalculated(now));
		int sum = 0;
		for (MPlayer calculated : calculateds)
		{
			sum += calculated.getPingAverage();
		}
		// The sum is divided as doubles and then rounded. Pings 40 and 45 give 42.5, which rounds
		// to 43. With no calculated players, 0.0/0.0 is NaN and Math.round(NaN) returns 0, so the
		// title reads "Average 0".
		int average = (int) Math.round((double) sum / (double) calculateds.size());
		
		// Send
		Pager<MPlayer> pager = new Pager<MPlayer>(this, "Ping Top (Average "+average+")", page, mplayers, new Msonifier<MPlayer>()
		{
			@Override
			public Mson toMson(MPlayer mplayer, int index)
			{
				// Each row comes from MPlayer.getPingtopLine with the captured watcher and now.
				return mplayer.getPingtopLine(watcher, now);
			}
		});
		pager.message();
	}
	
}
