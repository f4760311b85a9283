// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event;

/** Listeners run in this order: NORMAL first, MONITOR last. */
public enum EventPriority
{
	NORMAL,
	MONITOR,
}
