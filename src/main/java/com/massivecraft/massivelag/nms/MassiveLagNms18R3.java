/*
 * Binds MassiveLagNms to the 1.8 R3 server classes. It casts Bukkit objects to that version's
 * CraftPlayer and CraftWorld, reads ping from the player handle and supplies
 * MassiveLagScheduler18R3.
 */
package com.massivecraft.massivelag.nms;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class MassiveLagNms18R3 extends MassiveLagNms
{
	public MassiveLagNms18R3()
	{
		// Both names are tried; either one that the World class lacks is silently dropped.
		super(net.minecraft.server.v1_8_R3.World.class, "tileEntityList", "h");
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
		return (org.bukkit.craftbukkit.v1_8_R3.CraftWorld)world;
	}

	@Override
	public net.minecraft.server.v1_8_R3.WorldServer getWorldServer(Object craftWorld)
	{
		return ((org.bukkit.craftbukkit.v1_8_R3.CraftWorld)craftWorld).getHandle();
	}
	
	@Override
	public Object createScheduler()
	{
		return new MassiveLagScheduler18R3();
	}
	
}
