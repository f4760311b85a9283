// Stand-in server (v1_8_R3), compile-only shape: lets the plug-in's binding for this version compile; the stand-in runs v1_9_R1.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;

public abstract class CraftPlayer implements Player
{
	public abstract EntityPlayer getHandle();
}
