/*
 * Registers the version command for MassiveLag, handing the plugin, the VERSION permission node
 * and the default aliases "v" and "version" to MassiveCore's VersionCommand.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.VersionCommand;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagVersion extends VersionCommand
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	private static CmdMassiveLagVersion instance = new CmdMassiveLagVersion()
	{
		// The shared instance instead takes its aliases from MConf on every call.
		@Override
		public List<String> getAliases() { return MConf.get().aliasesVersion; }
	};
	
	public static CmdMassiveLagVersion get() { return instance; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public CmdMassiveLagVersion()
	{
		super(MassiveLag.get(), Perm.VERSION.node, "v", "version");
	}
	
}
