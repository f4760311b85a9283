// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitTask
{
	int getTaskId();
	Plugin getOwner();
	void cancel();
}
