// Stand-in for MassiveCore's TypeAbstract.
package com.massivecraft.massivecore.command.type;

import com.massivecraft.massivecore.MassiveException;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.command.CommandSender;

public abstract class TypeAbstract<T>
{
	/**
	 * Ignores the class, unlike MassiveCore, which stores it.
	 */
	protected TypeAbstract(Class<T> clazz)
	{
	}

	public abstract T read(String arg, CommandSender sender) throws MassiveException;

	public Collection<String> getTabList(CommandSender sender, String arg) { return new ArrayList<>(); }
}
