// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.util.Txt;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Shows the plugin's name and version from its description file.
 */
public class VersionCommand extends MassiveCommand
{
	// -------------------------------------------- //
	// FIELDS & CONSTRUCT
	// -------------------------------------------- //
	
	protected final Plugin plugin;
	
	public VersionCommand(Plugin plugin, String permNode, String... aliases)
	{
		this.plugin = plugin;
		this.addAliases(aliases);
		this.addRequirements(RequirementHasPerm.get(permNode));
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public void perform()
	{
		PluginDescriptionFile description = this.plugin.getDescription();
		this.message(Txt.titleize(description.getName() + " Version"));
		this.msg("<h>%s <i>version <h>%s", description.getName(), description.getVersion());
	}
	
}
