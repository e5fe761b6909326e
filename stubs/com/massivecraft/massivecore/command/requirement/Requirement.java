// Stand-in for MassiveCore's Requirement.
package com.massivecraft.massivecore.command.requirement;

import java.util.function.Predicate;

import org.bukkit.command.CommandSender;

public abstract class Requirement
{
	public final Predicate<CommandSender> check;
	public final String error;

	protected Requirement(Predicate<CommandSender> check, String error)
	{
		this.check = check;
		this.error = error;
	}
}
