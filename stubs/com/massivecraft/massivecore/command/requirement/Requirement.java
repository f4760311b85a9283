// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.command.CommandSender;

/**
 * A condition a sender must meet to run a command and the commands below it.
 */
public interface Requirement
{
	// When inform is set and the requirement is not met, the sender is told why.
	boolean apply(CommandSender sender, boolean inform);
}
