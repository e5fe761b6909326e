// Stand-in for MassiveCore's TypePlayer: an online player by name.
package com.massivecraft.massivecore.command.type.sender;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import java.util.Collection;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TypePlayer extends TypeAbstract<Player>
{
	private static final TypePlayer i = new TypePlayer();

	private TypePlayer() { super(Player.class); }
	public static TypePlayer get() { return i; }

	@Override
	public Player read(String arg, CommandSender sender) throws MassiveException
	{
		Player player = Bukkit.getPlayerExact(arg);
		if (player == null) throw new MassiveException().addMsg("&cNo player matching \"%s\".", arg);
		return player;
	}

	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		return Bukkit.getOnlinePlayers().stream().map(Player::getName).collect(Collectors.toList());
	}
}
