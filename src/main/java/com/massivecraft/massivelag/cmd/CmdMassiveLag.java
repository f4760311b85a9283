/*
 * Root of the plugin's command tree. The constructor adds twelve children: eleven plugin
 * subcommands and one version command. The whole tree is guarded by the base-command permission. A
 * shared instance, whose aliases are read from configuration, is handed out by get(). Each
 * instance builds its own child objects as fields.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.command.VersionCommand;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLag extends MassiveLagCommand
{
	/**
	 * Both this anonymous override and the class's own getAliases read aliasesBasecommand from
	 * MConf each time they are called. Configured aliases are therefore looked up on demand rather
	 * than fixed when the object is built.
	 */
	private static CmdMassiveLag i = new CmdMassiveLag() { @Override public List<String> getAliases() { return MConf.get().aliasesBasecommand; }};
	public static CmdMassiveLag get() { return i; }
	
	// Child
	public CmdMassiveLagTps cmdMassiveLagTps = new CmdMassiveLagTps();
	public CmdMassiveLagPing cmdMassiveLagPing = new CmdMassiveLagPing();
	public CmdMassiveLagPingtop cmdMassiveLagPingtop = new CmdMassiveLagPingtop();
	public CmdMassiveLagEcho cmdMassiveLagEcho = new CmdMassiveLagEcho();
	public CmdMassiveLagSpike cmdMassiveLagSpike = new CmdMassiveLagSpike();
	public CmdMassiveLagMonitor cmdMassiveLagMonitor = new CmdMassiveLagMonitor();
	public CmdMassiveLagTimings cmdMassiveLagTimings = new CmdMassiveLagTimings();
	public CmdMassiveLagCommand cmdMassiveLagCommand = new CmdMassiveLagCommand();
	public CmdMassiveLagRedstone cmdMassiveLagRedstone = new CmdMassiveLagRedstone();
	public CmdMassiveLagEnvironment cmdMassiveLagEnvironment = new CmdMassiveLagEnvironment();
	public CmdMassiveLagDev cmdMassiveLagDev = new CmdMassiveLagDev();
	/**
	 * The version child is given the plugin instance, the version permission node and the aliases
	 * "v" and "version".
	 */
	public VersionCommand cmdMassiveLagVersion = new VersionCommand(MassiveLag.get(), Perm.VERSION.node, "v", "version");
	
	public CmdMassiveLag()
	{
		// Child Commands
		this.addChild(this.cmdMassiveLagTps);
		this.addChild(this.cmdMassiveLagPing);
		this.addChild(this.cmdMassiveLagPingtop);
		this.addChild(this.cmdMassiveLagEcho);
		this.addChild(this.cmdMassiveLagSpike);
		this.addChild(this.cmdMassiveLagMonitor);
		this.addChild(this.cmdMassiveLagTimings);
		this.addChild(this.cmdMassiveLagCommand);
		this.addChild(this.cmdMassiveLagRedstone);
		this.addChild(this.cmdMassiveLagEnvironment);
		this.addChild(this.cmdMassiveLagDev);
		this.addChild(this.cmdMassiveLagVersion);
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.BASECOMMAND.node));
	}

	/**
	 * The root adds no aliases in its constructor, so the configured list is its whole alias set.
	 */
	@Override
	public List<String> getAliases()
	{
		return MConf.get().aliasesBasecommand;
	}

}
