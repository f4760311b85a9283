/*
 * Lists the plugin's permissions and derives each one's node from the constant name. Permission
 * checks are delegated to PermUtil, with an option to tell the sender when they lack it.
 */
package com.massivecraft.massivelag;

import com.massivecraft.massivecore.util.PermUtil;

import org.bukkit.permissions.Permissible;

public enum Perm
{
	BASECOMMAND,
	TPS,
	PING,
	PING_OTHER,
	PINGTOP,
	ECHO,
	ECHO_CUSTOM,
	SPIKE,
	MONITOR,
	TIMINGS,
	TIMINGS_LIST,
	TIMINGS_SHOW,
	TIMINGS_RESET,
	TIMINGS_ENABLED,
	TIMINGS_ENABLED_EDIT,
	COMMAND,
	COMMAND_MEASURE,
	COMMAND_REPEAT,
	REDSTONE,
	REDSTONE_LIST,
	REDSTONE_TP,
	REDSTONE_RESET,
	ENVIRONMENT,
	DEV,
	DEV_STACKTRACE,
	DEV_STACKTRACE_COMMAND,
	DEV_STACKTRACE_TASK,
	DEV_STACKTRACE_EVENT,
	VERSION,
	;
	
	/**
	 * The name is lowercased and underscores become dots, so DEV_STACKTRACE_COMMAND becomes
	 * "massivelag.dev.stacktrace.command".
	 */
	public final String node = "massivelag." + this.name().toLowerCase().replace('_', '.');
	
	public boolean has(Permissible permissible, boolean informSenderIfNot)
	{
		return PermUtil.has(permissible, this.node, informSenderIfNot);
	}
	/**
	 * This short form never informs the sender.
	 */
	public boolean has(Permissible permissible)
	{
		return this.has(permissible, false);
	}
}
