// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

/**
 * Checks the clock every tick and calls invoke(now) once each time it enters a new multiple of the
 * given milliseconds.
 */
public abstract class ModuloRepeatTask extends Engine
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final long delayMillis;
	private long previousMultiple = 0;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public ModuloRepeatTask(long delayMillis)
	{
		this.delayMillis = delayMillis;
		this.setPeriod(1L);
	}
	
	// -------------------------------------------- //
	// RUN
	// -------------------------------------------- //
	
	@Override
	public void run()
	{
		long now = System.currentTimeMillis();
		long multiple = now / this.delayMillis;
		if (multiple == this.previousMultiple) return;
		this.previousMultiple = multiple;
		this.invoke(now);
	}
	
	public abstract void invoke(long now);
}
