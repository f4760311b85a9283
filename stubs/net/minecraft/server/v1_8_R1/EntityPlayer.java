// Stand-in server (v1_8_R1), compile-only shape: lets the plug-in's binding for this version compile; the stand-in runs v1_9_R1.
package net.minecraft.server.v1_8_R1;

public abstract class EntityPlayer
{
	public int ping;
}
