// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.mson;

import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A chat text made of parts, each with an optional colour and click command. Immutable: color and
 * command return new instances, so shared constants such as SPACE stay as they are.
 */
public class Mson
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	protected final String text;
	protected final ChatColor color;
	protected final String command;
	protected final List<Mson> extra;
	
	public static final Mson SPACE = mson(" ");
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	protected Mson(String text, ChatColor color, String command, List<Mson> extra)
	{
		this.text = text;
		this.color = color;
		this.command = command;
		this.extra = extra;
	}
	
	public static Mson parse(String markup)
	{
		return mson(Txt.parse(markup));
	}
	
	public static Mson parse(String markup, Object... args)
	{
		return mson(Txt.parse(markup, args));
	}
	
	/**
	 * One part: an Mson is returned as it is, anything else becomes its text. Several parts: an
	 * Mson holding each of them in order.
	 */
	public static Mson mson(Object... parts)
	{
		if (parts.length == 1)
		{
			if (parts[0] instanceof Mson) return (Mson) parts[0];
			return new Mson(String.valueOf(parts[0]), null, null, Collections.<Mson>emptyList());
		}
		
		List<Mson> extra = new ArrayList<Mson>();
		for (Object part : parts)
		{
			extra.add(mson(part));
		}
		return new Mson("", null, null, extra);
	}
	
	// -------------------------------------------- //
	// WITH
	// -------------------------------------------- //
	
	public Mson color(ChatColor color)
	{
		return new Mson(this.text, color, this.command, this.extra);
	}
	
	// Clicking runs the command; the parts inside inherit it.
	public Mson command(String command)
	{
		return new Mson(this.text, this.color, command, this.extra);
	}
	
	// -------------------------------------------- //
	// RENDER
	// -------------------------------------------- //
	
	// Parts without a colour of their own take their parent's; each part starts with its colour.
	protected String toColored(ChatColor inherited)
	{
		ChatColor color = (this.color != null ? this.color : inherited);
		StringBuilder ret = new StringBuilder();
		ret.append(color != null ? color : ChatColor.RESET);
		ret.append(this.text);
		for (Mson part : this.extra)
		{
			ret.append(part.toColored(color));
		}
		return ret.toString();
	}
	
	// This part's command, else the first one found among its parts.
	protected String findCommand()
	{
		if (this.command != null) return this.command;
		for (Mson part : this.extra)
		{
			String ret = part.findCommand();
			if (ret != null) return ret;
		}
		return null;
	}
	
	// -------------------------------------------- //
	// SEND
	// -------------------------------------------- //
	
	/**
	 * A player, who could click, gets the text followed by " (click: /command)" when there is a
	 * command; anyone else gets the text alone.
	 */
	public void sendOne(CommandSender sender)
	{
		String message = this.toColored(null);
		String command = this.findCommand();
		if (command != null && sender instanceof Player)
		{
			if ( ! command.startsWith("/")) command = "/" + command;
			message += ChatColor.RESET + " (click: " + command + ")";
		}
		sender.sendMessage(message);
	}
	
}
