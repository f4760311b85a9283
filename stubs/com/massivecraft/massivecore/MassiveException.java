// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore;

import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.List;

/**
 * A command error: its lines are sent to the sender of the command that threw it.
 */
public class MassiveException extends Exception
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private static final long serialVersionUID = 1L;
	
	protected final List<String> messages = new ArrayList<String>();
	public List<String> getMessages() { return this.messages; }
	
	@Override
	public String getMessage()
	{
		return Txt.implode(this.messages, "\n");
	}
	
	// -------------------------------------------- //
	// ADD
	// -------------------------------------------- //
	
	// Tags parsed, not formatted.
	public MassiveException addMsg(String msg)
	{
		return this.addMessage(Txt.parse(msg));
	}
	
	// Tags parsed, then formatted with the arguments.
	public MassiveException addMsg(String msg, Object... args)
	{
		return this.addMessage(Txt.parse(msg, args));
	}
	
	// Added as it is.
	public MassiveException addMessage(String message)
	{
		this.messages.add(message);
		return this;
	}
	
}
