// Stand-in server (v1_9_R1), not the real server: the handle behind a CraftPlayer.
package net.minecraft.server.v1_9_R1;

public class EntityPlayer
{
	// The ping in milliseconds the server reports for this player.
	public int ping;
	
	public EntityPlayer(int ping)
	{
		this.ping = ping;
	}
}
