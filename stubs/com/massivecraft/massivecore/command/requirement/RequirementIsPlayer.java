// Stand-in for MassiveCore's RequirementIsPlayer.
package com.massivecraft.massivecore.command.requirement;

import org.bukkit.entity.Player;

public class RequirementIsPlayer extends Requirement
{
	private RequirementIsPlayer() { super(sender -> sender instanceof Player, "&cThis command can only be used by ingame players."); }
	public static RequirementIsPlayer get() { return new RequirementIsPlayer(); }
}
