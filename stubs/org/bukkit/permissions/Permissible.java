// Stand-in of the server API (org.bukkit), written for this project's callers; not the real library.
package org.bukkit.permissions;

public interface Permissible
{
	boolean isOp();
	boolean hasPermission(String node);
}
