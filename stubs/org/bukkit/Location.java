// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit;

public class Location
{
	private final World world;
	private double x;
	private double y;
	private double z;
	
	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public World getWorld() { return this.world; }
	public double getX() { return this.x; }
	public double getY() { return this.y; }
	public double getZ() { return this.z; }
	public int getBlockX() { return (int) Math.floor(this.x); }
	public int getBlockY() { return (int) Math.floor(this.y); }
	public int getBlockZ() { return (int) Math.floor(this.z); }
	
	public Location add(double x, double y, double z)
	{
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
	
	public double distanceSquared(Location other)
	{
		// Two locations with null worlds get a distance here, unlike Bukkit, which throws
		// IllegalArgumentException for a null world.
		if (other.getWorld() != this.getWorld()) throw new IllegalArgumentException("Cannot measure distance between worlds");
		double dx = this.x - other.x;
		double dy = this.y - other.y;
		double dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}
	
	@Override
	public String toString()
	{
		return (this.world == null ? "null" : this.world.getName()) + " " + this.x + " " + this.y + " " + this.z;
	}
}
