// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Delays and periods are in ticks. The synchronous tasks run on the server thread. */
public interface BukkitScheduler
{
	BukkitTask runTask(Plugin plugin, Runnable task);
	BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);
	/** Runs at the next tick. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task);
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
	BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
	void cancelTask(int taskId);
	void cancelTasks(Plugin plugin);
}
