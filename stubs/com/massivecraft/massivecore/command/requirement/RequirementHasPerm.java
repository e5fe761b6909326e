// Stand-in for MassiveCore's RequirementHasPerm.
package com.massivecraft.massivecore.command.requirement;

public class RequirementHasPerm extends Requirement
{
	private RequirementHasPerm(String permission)
	{
		super(sender -> sender.hasPermission(permission), "&cYou don't have permission to do that.");
	}

	public static RequirementHasPerm get(String permission) { return new RequirementHasPerm(permission); }
}
