// Stand-in server (v1_9_R1), not the real server: the world's inner state, as far as the plug-in reaches it.
package net.minecraft.server.v1_9_R1;

import java.util.ArrayList;
import java.util.List;

public class World
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	// Looked up by name and replaced by the plug-in, so declared here and never cached.
	public List<Object> tileEntityList = new ArrayList<Object>();
	public List<Object> tileEntityListTick = new ArrayList<Object>();
}
