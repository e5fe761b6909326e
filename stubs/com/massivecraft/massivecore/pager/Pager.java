// Stand-in for MassiveCore's Pager: a title with page x/y, then that page's items as Msons.
package com.massivecraft.massivecore.pager;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.util.Txt;

import java.util.List;
import java.util.function.BiFunction;

public class Pager<T>
{
	private static final int HEIGHT = 8;
	private final MassiveCommand command;
	private final String title;
	private final int page;
	private final List<T> items;
	private final BiFunction<T, Integer, Mson> msonifier;

	public Pager(MassiveCommand command, String title, int page, List<T> items, BiFunction<T, Integer, Mson> msonifier)
	{
		this.command = command;
		this.title = title;
		this.page = page;
		this.items = items;
		this.msonifier = msonifier;
	}

	public void message()
	{
		int pages = (this.items.size() + HEIGHT - 1) / HEIGHT;
		if (pages == 0)
		{
			this.command.msg("&eSorry. No Pages available.");
			return;
		}
		if (this.page < 1 || this.page > pages)
		{
			this.command.msg("&eInvalid page. Must be between 1 and %d.", pages);
			return;
		}
		this.command.msg("&6____.[ &2%s &6%d/%d &6].____", this.title, this.page, pages);
		for (int index = (this.page - 1) * HEIGHT; index < Math.min(this.items.size(), this.page * HEIGHT); index++)
		{
			this.command.sender.sendMessage(this.msonifier.apply(this.items.get(index), index).toString());
		}
	}
}
