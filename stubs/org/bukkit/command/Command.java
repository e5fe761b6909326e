// Stand-in for Bukkit's Command.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command
{
	public abstract boolean execute(CommandSender sender, String label, String[] args);

	/**
	 * Bukkit suggests player names instead.
	 */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) { return new ArrayList<>(); }
}
