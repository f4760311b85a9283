// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.event;

public class EventException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	public EventException(Throwable cause)
	{
		super(cause);
	}
}
