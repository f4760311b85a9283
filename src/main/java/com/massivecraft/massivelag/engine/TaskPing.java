/*
 * Each time the repeat task invokes it, reads the current ping of every online player through
 * MassiveLagNms. It adds each reading to that player's MPlayer ping history, which also recomputes
 * the player's average ping.
 */
package com.massivecraft.massivelag.engine;

import com.massivecraft.massivecore.ModuloRepeatTask;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivelag.entity.MPlayer;
import com.massivecraft.massivelag.nms.MassiveLagNms;

import org.bukkit.entity.Player;

public class TaskPing extends ModuloRepeatTask
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static TaskPing i = new TaskPing();
	public static TaskPing get() { return i; }
	public TaskPing()
	{
		super(1000L);
	}

	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void invoke(long now)
	{
		for (Player player : MUtil.getOnlinePlayers())
		{
			// MPlayer.get goes through MPlayerColl, so the player's entity is looked up by the
			// Bukkit player.
			MPlayer mplayer = MPlayer.get(player);
			int ping = MassiveLagNms.get().getPing(player);
			mplayer.addPingHistory(ping);
		}
	}

}
