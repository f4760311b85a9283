// Replacement of the MassiveCore framework, written from this project's callers; not the real library.
package com.massivecraft.massivecore.pager;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * One page of items under a title, sent to the sender of the command.
 */
public class Pager<T>
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	protected final MassiveCommand command;
	protected final String title;
	protected final int page;
	protected final List<T> items;
	protected final Msonifier<T> msonifier;
	protected final Stringifier<T> stringifier;
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public Pager(MassiveCommand command, String title, int page, Collection<? extends T> items, Msonifier<T> msonifier)
	{
		this(command, title, page, items, msonifier, null);
	}
	
	public Pager(MassiveCommand command, String title, int page, Collection<? extends T> items, Stringifier<T> stringifier)
	{
		this(command, title, page, items, null, stringifier);
	}
	
	protected Pager(MassiveCommand command, String title, int page, Collection<? extends T> items, Msonifier<T> msonifier, Stringifier<T> stringifier)
	{
		this.command = command;
		this.title = title;
		this.page = page;
		// Copied in iteration order, so a sorted set keeps its order.
		this.items = new ArrayList<T>(items);
		this.msonifier = msonifier;
		this.stringifier = stringifier;
	}
	
	// -------------------------------------------- //
	// MESSAGE
	// -------------------------------------------- //
	
	public void message()
	{
		int pagecount = Txt.getPageCount(this.items.size());
		
		String error = Txt.getPageError(this.page, pagecount);
		if (error != null)
		{
			this.command.message(error);
			return;
		}
		
		this.command.message(Txt.titleizePage(this.title, this.page, pagecount));
		
		int from = (this.page - 1) * Txt.PAGEHEIGHT;
		int to = Math.min(from + Txt.PAGEHEIGHT, this.items.size());
		for (int index = from; index < to; index++)
		{
			T item = this.items.get(index);
			if (this.msonifier != null)
			{
				this.command.message(this.msonifier.toMson(item, index));
			}
			else
			{
				this.command.message(this.stringifier.toString(item, index));
			}
		}
	}
	
}
