// Stand-in server (v1_8_R2), compile-only shape: lets the plug-in's binding for this version compile; the stand-in runs v1_9_R1.
package org.bukkit.craftbukkit.v1_8_R2.scheduler;

public class CraftScheduler extends org.bukkit.craftbukkit.v1_9_R1.scheduler.CraftScheduler
{
	
}
