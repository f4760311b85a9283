/*
 * Binds MassiveLagNms to the 1.7 R4 server classes. It casts Bukkit objects to that version's
 * CraftPlayer and CraftWorld, reads ping from the player handle and supplies
 * MassiveLagScheduler17R4.
 */
package com.massivecraft.massivelag.nms;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.craftbukkit.v1_7_R4.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class MassiveLagNms17R4 extends MassiveLagNms
{
	public MassiveLagNms17R4()
	{
		// This version has a single tile entity field name.
		super(net.minecraft.server.v1_7_R4.World.class, "tileEntityList");
	}

	@Override
	public int getPing(Player player)
	{
		CraftPlayer cplayer = (CraftPlayer)player;
		EntityPlayer eplayer = cplayer.getHandle();
		return eplayer.ping;
	}
	
	@Override
	public CraftWorld getCraftWorld(org.bukkit.World world)
	{
		// A world from any other implementation fails this cast with a ClassCastException.
		return (org.bukkit.craftbukkit.v1_7_R4.CraftWorld)world;
	}

	@Override
	public net.minecraft.server.v1_7_R4.WorldServer getWorldServer(Object craftWorld)
	{
		return ((org.bukkit.craftbukkit.v1_7_R4.CraftWorld)craftWorld).getHandle();
	}
	
	@Override
	public Object createScheduler()
	{
		return new MassiveLagScheduler17R4();
	}
	
}
