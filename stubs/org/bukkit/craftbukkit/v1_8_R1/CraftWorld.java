// Stand-in server (v1_8_R1), compile-only shape: lets the plug-in's binding for this version compile; the stand-in runs v1_9_R1.
package org.bukkit.craftbukkit.v1_8_R1;

import net.minecraft.server.v1_8_R1.WorldServer;

import org.bukkit.World;

public abstract class CraftWorld implements World
{
	public abstract WorldServer getHandle();
}
