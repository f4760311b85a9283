/*
 * Player joins and stacktrace requests arrive here as listener calls while the engine is active. A
 * join stamps the joining player's stored record with the wall-clock time. A stacktrace event is
 * answered by messaging its sender a trace labelled Event, captured while the handler runs.
 */
package com.massivecraft.massivelag.engine;

import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivelag.cmd.MassiveLagCommand;
import com.massivecraft.massivelag.entity.MPlayer;
import com.massivecraft.massivelag.event.EventMassiveLagStacktrace;

import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Sets each player's login time on join, which starts the ping calculation window, and answers
 * the dev stacktrace event.
 */
public class EngineMain extends Engine
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static EngineMain i = new EngineMain();
	public static EngineMain get() { return i; }
	
	// -------------------------------------------- //
	// LOGIN
	// -------------------------------------------- //
	
	@EventHandler
	public void loginMillis(PlayerJoinEvent event)
	{
		// This is overwritten on every join, so a rejoin replaces the earlier stamp.
		MPlayer.get(event.getPlayer()).setLoginMillis(System.currentTimeMillis());
	}
	
	// -------------------------------------------- //
	// STACKTRACE
	// -------------------------------------------- //
	
	@EventHandler
	public void stacktrace(EventMassiveLagStacktrace event)
	{
		// The trace is built inside the handler, so it includes the frames of whatever executor
		// called it.
		Mixin.messageOne(event.getSender(), MassiveLagCommand.createStacktraceMessage("Event"));
	}
	
}
