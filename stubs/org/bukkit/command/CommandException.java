// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.command;

public class CommandException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
	
	public CommandException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
