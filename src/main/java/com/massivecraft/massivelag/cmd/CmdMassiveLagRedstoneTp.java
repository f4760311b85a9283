/*
 * Teleports the sender to the middle of a chunk given by world and chunk coordinates, placing them
 * at the highest block there. The redstone list builds clickable lines that call this command, so
 * its parameters must stay in world, chunkX, chunkZ order.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.TypeWorld;
import com.massivecraft.massivecore.command.type.primitive.TypeInteger;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.mixin.TeleporterException;
import com.massivecraft.massivecore.ps.PS;
import com.massivecraft.massivecore.teleport.Destination;
import com.massivecraft.massivecore.teleport.DestinationSimple;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

import org.bukkit.World;
import org.bukkit.block.Block;

public class CmdMassiveLagRedstoneTp extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //
	
	private static CmdMassiveLagRedstoneTp i = new CmdMassiveLagRedstoneTp()
	{
		@Override public List<String> getAliases() { return MConf.get().aliasesRedstoneTp; }
	};
	public static CmdMassiveLagRedstoneTp get() { return i; }
	public CmdMassiveLagRedstoneTp()
	{
		// None
	}
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	{
		addAliases("tp");
		
		addParameter(TypeWorld.get(), "world");
		addParameter(TypeInteger.get(), "chunkX");
		addParameter(TypeInteger.get(), "chunkZ");
		
		addRequirements(RequirementHasPerm.get(Perm.REDSTONE_TP.node));
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //

	@Override
	public void perform() throws MassiveException
	{
		// ... world
		World world = this.readArg();
		
		// ... chunkX
		int chunkX = this.readArg();
		
		// ... chunkZ
		int chunkZ = this.readArg();
		
		// Load
		boolean worked = world.loadChunk(chunkX, chunkZ, false);
		
		// Check
		if ( ! worked)
		{
			// loadChunk is called with generate set to false, so a chunk that was never generated
			// is not created and the command stops here instead.
			msg("<b>The chunk could not be loaded.");
			return;
		}
		
		// Fill
		int x = 16 * chunkX + 8;
		// A chunk spans 16 blocks per axis, so 16 times the chunk index plus 8 is a column near
		// its middle; chunkX -3 gives -48 + 8 = -40, inside that chunk's -48 to -33 range.
		int z = 16 * chunkZ + 8;
		// The destination is taken at the highest block Y of that column, so it sits at the top of
		// the column.
		int y = world.getHighestBlockYAt(x, z);
		Block block = world.getBlockAt(x, y, z);
		String desc = chunkDesc(world.getName(), chunkX, chunkZ, true);
		
		Destination destination = new DestinationSimple(PS.valueOf(block), desc);
		try
		{
			// me is the sender as a player; a teleporter failure is rethrown as a MassiveException
			// carrying the same message, so the sender sees the reason.
			Mixin.teleport(me, destination);
		}
		catch (TeleporterException e)
		{
			throw new MassiveException().addMessage(e.getMessage());
		}
	}
}
