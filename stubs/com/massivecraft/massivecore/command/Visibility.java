// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.command;

/**
 * SECRET commands work as usual but are left out of help lists.
 */
public enum Visibility
{
	VISIBLE,
	SECRET,
	;
}
