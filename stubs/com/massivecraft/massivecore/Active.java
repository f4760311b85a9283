// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore;

/**
 * Something a plugin switches on and off: engines, collections, integrations and commands.
 */
public interface Active
{
	boolean isActive();
	void setActive(boolean active);
	MassivePlugin getActivePlugin();
	void setActivePlugin(MassivePlugin activePlugin);
}
