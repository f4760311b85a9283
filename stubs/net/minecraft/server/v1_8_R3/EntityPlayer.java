// Stand-in server (v1_8_R3), compile-only shape: lets the plug-in's binding for this version compile; the stand-in runs v1_9_R1.
package net.minecraft.server.v1_8_R3;

public abstract class EntityPlayer
{
	public int ping;
}
