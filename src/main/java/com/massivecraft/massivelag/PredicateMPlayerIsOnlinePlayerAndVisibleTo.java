/*
 * Accepts an MPlayer only if it exists, its id parses as a UUID, that UUID belongs to an online
 * Player, and Mixin reports that player visible to the watcher given at construction.
 */
package com.massivecraft.massivelag;

import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.predicate.Predicate;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivelag.entity.MPlayer;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PredicateMPlayerIsOnlinePlayerAndVisibleTo implements Predicate<MPlayer>
{
	protected final Object watcherObject;
	
	public PredicateMPlayerIsOnlinePlayerAndVisibleTo(Object watcherObject)
	{
		this.watcherObject = watcherObject;
	}
	
	@Override
	public boolean apply(MPlayer mplayer)
	{
		// Check: Exists
		if (mplayer == null) return false;
		
		// Check: Has UUID
		UUID uuid = MUtil.asUuid(mplayer.getId());
		// An id that is not a UUID fails here, before any lookup.
		if (uuid == null) return false;
		
		// Check: Online
		Player player = Bukkit.getPlayer(uuid);
		// Bukkit.getPlayer returns null for players not online.
		if (player == null) return false;
		
		// Check: Visible
		if ( ! Mixin.isVisible(player, this.watcherObject)) return false;
		
		// Result
		return true;
	}
}
