/*
 * Echoes a message back to the sender. The default reply, DEFAULT_MESSAGE, only needs the echo
 * permission; any other text also needs the custom-echo permission. Tokenizing is turned off for
 * the message parameter.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.command.type.primitive.TypeString;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;

import java.util.List;

public class CmdMassiveLagEcho extends MassiveLagCommand
{
	private static CmdMassiveLagEcho i = new CmdMassiveLagEcho() { @Override public List<String> getAliases() { return MConf.get().aliasesEcho; }};
	public static CmdMassiveLagEcho get() { return i; }
	
	public final static transient String DEFAULT_MESSAGE = "<h>Pong!";
	
	public CmdMassiveLagEcho()
	{
		// Aliases
		this.addAliases("echo");
		
		// Parameters
		this.addParameter(TypeString.get(), "message", DEFAULT_MESSAGE, true);
		this.setTokenizing(false);
		
		// Requirements
		this.addRequirements(new RequirementHasPerm(Perm.ECHO.node));
	}
	
	@Override
	public void perform() throws MassiveException
	{
		// With no argument, readArg falls back to DEFAULT_MESSAGE, which the permission check
		// below then treats as the default.
		String msg = this.readArg(DEFAULT_MESSAGE);
		
		// Validate Permission if NOT default message
		if ( ! msg.equals(DEFAULT_MESSAGE) )
		{
			// A failed check ends the command without echoing anything.
			if ( ! Perm.ECHO_CUSTOM.has(this.sender, true) ) return;
		}
		
		// The text goes through msg, so tags like the <h> in DEFAULT_MESSAGE are parsed just as in
		// the plugin's other messages.
		this.msg(msg);
	}
	
}
