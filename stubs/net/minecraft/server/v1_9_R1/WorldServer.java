// Stand-in server (v1_9_R1), not the real server: the handle behind a CraftWorld.
package net.minecraft.server.v1_9_R1;

public class WorldServer extends World
{
	
}
