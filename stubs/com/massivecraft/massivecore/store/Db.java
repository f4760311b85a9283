// Replacement of the MassiveCore framework, written from this project's callers; not the real library.

package com.massivecraft.massivecore.store;

import java.io.File;

import org.bukkit.Bukkit;

/**
 * A database: a folder with one subfolder per collection.
 */
public class Db
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	private final String folderName;
	
	public Db(String folderName)
	{
		this.folderName = folderName;
	}
	
	// -------------------------------------------- //
	// FOLDER
	// -------------------------------------------- //
	
	// Resolved at each use, under the folder of the server running now.
	public File getFolder()
	{
		return new File(Bukkit.getWorldContainer(), this.folderName);
	}
}
