// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

import org.bukkit.Location;
import org.bukkit.Sound;

public class SoundEffect
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	// The name of an org.bukkit.Sound constant.
	private final String soundName;
	private final float volume;
	private final float pitch;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	private SoundEffect(String soundName, float volume, float pitch)
	{
		this.soundName = soundName;
		this.volume = volume;
		this.pitch = pitch;
	}
	
	public static SoundEffect valueOf(String soundName, float volume, float pitch)
	{
		return new SoundEffect(soundName, volume, pitch);
	}
	
	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //
	
	public void run(Location location)
	{
		location.getWorld().playSound(location, Sound.valueOf(this.soundName), this.volume, this.pitch);
	}
}
