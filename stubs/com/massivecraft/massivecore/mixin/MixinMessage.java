// Stand-in for MassiveCore's MixinMessage: a formatted message to one sender.
package com.massivecraft.massivecore.mixin;

import com.massivecraft.massivecore.util.Txt;

import org.bukkit.command.CommandSender;

public class MixinMessage
{
	private static final MixinMessage i = new MixinMessage();

	public static MixinMessage get() { return i; }
	public void msgOne(CommandSender sendee, String format, Object... args) { sendee.sendMessage(Txt.parse(format, args)); }
}
