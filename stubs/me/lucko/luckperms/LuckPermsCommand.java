// Stand-in for LuckPerms' console command: lp user <name> permission set <perm> true | settemp <perm> true <seconds>s
package me.lucko.luckperms;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LuckPermsCommand extends Command
{
	@Override
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		Player player = Bukkit.getPlayerExact(args[1]);
		boolean temporary = args[3].equals("settemp");
		// Always sets true and ignores the value, unlike LuckPerms.
		player.setPermission(args[4], temporary ? System.currentTimeMillis() + Long.parseLong(args[6].replace("s", "")) * 1000 : Long.MAX_VALUE);
		sender.sendMessage("[LP] Set " + args[4] + " to true for " + player.getName() + (temporary ? " for " + args[6] : ""));
		return true;
	}
}
