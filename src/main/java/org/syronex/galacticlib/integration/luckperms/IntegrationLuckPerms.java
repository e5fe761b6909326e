/*
 * Checks permissions through Bukkit and grants them by running a LuckPerms user command as the
 * console. A null duration sets the permission permanently.
 */
package org.syronex.galacticlib.integration.luckperms;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class IntegrationLuckPerms
{
	private static final IntegrationLuckPerms i = new IntegrationLuckPerms();
	public static IntegrationLuckPerms get() { return i; }
	public boolean hasPermission(Player player, String permission) { return player.hasPermission(permission); }
	
	public void givePermission(Player player, String permission, Long durationMs)
	{
		String command = "lp user " + player.getName() + " permission " + (durationMs == null ? "set " + permission + " true"
				: "settemp " + permission + " true " + (durationMs / 1000) + "s");
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
	}
}
