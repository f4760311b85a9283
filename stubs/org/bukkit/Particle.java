// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit;

public enum Particle
{
	SMOKE_LARGE,
}
