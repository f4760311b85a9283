package com.massivecraft.massivelag.env;

import com.massivecraft.massivelag.cmd.type.TypeLongHerz;

/**
 * Provides a RAM speed source that gives EnvAbstractWmic the memorychip alias and reads the Speed
 * key, typed as a frequency.
 */
public class EnvRamSpeedWmic extends EnvAbstractWmic
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static final EnvRamSpeedWmic i = new EnvRamSpeedWmic();
	public static EnvRamSpeedWmic get() { return i; }
	public EnvRamSpeedWmic()
	{
		super("memorychip");
		this.setKey("Speed");
		// setEntryDefault("M") is applied to a fresh TypeLongHerz, so the setting stays on this
		// source's own instance.
		this.setType(new TypeLongHerz().setEntryDefault("M"));
	}
}
