// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.particleeffect;

import org.bukkit.Location;
import org.bukkit.Particle;

public enum ParticleEffect
{
	// -------------------------------------------- //
	// ENUM
	// -------------------------------------------- //
	
	SMOKE_LARGE(Particle.SMOKE_LARGE);
	
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final Particle particle;
	
	private ParticleEffect(Particle particle)
	{
		this.particle = particle;
	}
	
	// -------------------------------------------- //
	// DISPLAY
	// -------------------------------------------- //
	
	/**
	 * Shows amount particles around the center, spread by the offsets on each axis.
	 */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center)
	{
		center.getWorld().spawnParticle(this.particle, center, amount, offsetX, offsetY, offsetZ, speed);
	}
}
