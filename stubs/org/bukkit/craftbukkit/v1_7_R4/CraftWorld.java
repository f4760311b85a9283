// Stand-in server (v1_7_R4), compile-only shape: lets the plug-in's binding for this version compile; the stand-in runs v1_9_R1.
package org.bukkit.craftbukkit.v1_7_R4;

import net.minecraft.server.v1_7_R4.WorldServer;

import org.bukkit.World;

public abstract class CraftWorld implements World
{
	public abstract WorldServer getHandle();
}
