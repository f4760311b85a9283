/*
 * Runs a command line as the sender while StackTracer records, then reports the elapsed wall time
 * and the rendered StackTree. measureStart and measureStop bracket the dispatch, so the tree
 * covers the work done during that one call.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.TypeStringCommand;
import com.massivecraft.massivecore.mixin.Mixin;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.StackTracer;
import com.massivecraft.massivelag.StackTree;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagCommandMeasure extends MassiveLagCommand
{
	private static CmdMassiveLagCommandMeasure i = new CmdMassiveLagCommandMeasure() { @Override public List<String> getAliases() { return MConf.get().aliasesCommandMeasure; }};
	public static CmdMassiveLagCommandMeasure get() { return i; }
	
	public CmdMassiveLagCommandMeasure()
	{
		// Aliases
		this.addAliases("measure");
		
		// Parameters
		this.addParameter(TypeStringCommand.get(), "command", true);
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.COMMAND_MEASURE.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// The single declared parameter is read as the full command text to dispatch.
		String command = this.readArg();
		
		msg("<i>Measuring <c>/%s<i> ...", command);
		
		StackTracer.get().measureStart();
		// The nanoTime readings sit inside the StackTracer start and stop calls, so the reported
		// time excludes starting and stopping the tracer.
		long before = System.nanoTime();
		Mixin.dispatchCommand(this.sender, command);
		long after = System.nanoTime();
		StackTree tree = StackTracer.get().measureStop();
		
		long duration = after - before;
		// Nanoseconds become milliseconds as a double; for example, 2,500,000 ns gives 2.5. The %f
		// format below prints that as "2.500000".
		double millis = duration / 1000000.0;
		String line;
		
		line = Txt.titleize("MassiveLag Measure Command");
		message(line);
		line = Txt.parse("<aqua>Command: <i>%s", command);
		message(line);
		line = Txt.parse("<aqua>Time: <i>%f milliseconds", millis);
		message(line);
		
		// The rendered tree is sent after the title, command and time lines.
		message(tree.render());
	}
	
}
