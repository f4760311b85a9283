// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.mixin;

/**
 * A teleport that cannot be done; the message is the reason, readable by the player.
 */
public class TeleporterException extends Exception
{
	private static final long serialVersionUID = 1L;
	
	public TeleporterException(String message)
	{
		super(message);
	}
}
