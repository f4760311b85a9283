/*
 * An event that carries the sender who asked for a stacktrace, and as a Runnable it can fire
 * itself: run() passes it to the plugin manager. That lets it be handed to a scheduler and
 * dispatched to its listeners later.
 */
package com.massivecraft.massivelag.event;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired by the dev stacktrace command, so the listener that answers it traces from event handling.
 */
public class EventMassiveLagStacktrace extends Event implements Runnable
{
	// -------------------------------------------- //
	// REQUIRED EVENT CODE
	// -------------------------------------------- //
	
	private static final HandlerList handlers = new HandlerList();
	/**
	 * Bukkit looks up this static method on the event class, and every instance shares the one
	 * list.
	 */
	public static HandlerList getHandlerList() { return handlers; }
	@Override public HandlerList getHandlers() { return handlers; }
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final CommandSender sender;
	public CommandSender getSender() { return this.sender; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public EventMassiveLagStacktrace(CommandSender sender)
	{
		this.sender = sender;
	}
	
	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //
	
	@Override
	public void run()
	{
		// Synchronous listeners run on the calling thread before this returns.
		Bukkit.getPluginManager().callEvent(this);
	}
	
}
