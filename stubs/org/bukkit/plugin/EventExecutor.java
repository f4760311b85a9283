// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.Listener;

public interface EventExecutor
{
	void execute(Listener listener, Event event) throws EventException;
}
