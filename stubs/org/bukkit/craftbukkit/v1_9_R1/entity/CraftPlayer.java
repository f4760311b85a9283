// Stand-in server (v1_9_R1), not the real server: an online player, whose messages are printed as "[NAME] text".
package org.bukkit.craftbukkit.v1_9_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.EntityPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final String name;
	private final EntityPlayer handle;
	private Location location;
	private boolean op = false;
	private final Set<String> permissions = new HashSet<String>();
	
	public EntityPlayer getHandle() { return this.handle; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public CraftPlayer(String name, int ping, Location location)
	{
		this.name = name;
		this.handle = new EntityPlayer(ping);
		this.location = location;
	}
	
	// -------------------------------------------- //
	// SENDER
	// -------------------------------------------- //
	
	@Override public String getName() { return this.name; }
	@Override public String getDisplayName() { return this.name; }
	
	@Override
	public void sendMessage(String message)
	{
		System.out.println("[" + this.name + "] " + ChatColor.stripColor(message));
	}
	
	@Override public boolean isOp() { return this.op; }
	public void setOp(boolean op) { this.op = op; }
	
	/**
	 * An op has every node here, while CraftBukkit gives an op only the permissions whose default
	 * allows ops.
	 */
	@Override public boolean hasPermission(String node) { return this.op || this.permissions.contains(node); }
	public void addPermission(String node) { this.permissions.add(node); }
	
	// -------------------------------------------- //
	// PLAYER
	// -------------------------------------------- //
	
	/** As on a server in offline mode: the same name always gives the same UUID. */
	@Override
	public UUID getUniqueId()
	{
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + this.name).getBytes(StandardCharsets.UTF_8));
	}
	
	@Override public World getWorld() { return this.location.getWorld(); }
	@Override public Location getLocation() { return this.copy(this.location); }
	
	@Override
	public boolean teleport(Location location)
	{
		// A teleport always succeeds here, while in CraftBukkit it can fail, for example when a
		// PlayerTeleportEvent is cancelled.
		this.location = this.copy(location);
		return true;
	}
	
	private Location copy(Location location)
	{
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}
}
