// Stand-in for MassiveCore's Txt: '&' colour codes and item names.
package com.massivecraft.massivecore.util;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;

public class Txt
{
	public static String parse(String string, Object... args)
	{
		// Only '&' codes here; real Txt.parse also turns its <tag> shorthands into colours.
		String parsed = ChatColor.translateAlternateColorCodes('&', string);
		return args.length == 0 ? parsed : String.format(parsed, args);
	}

	public static String getItemName(ItemStack item)
	{
		if (item.getItemMeta().hasDisplayName()) return item.getItemMeta().getDisplayName();
		return Arrays.stream(item.getType().name().split("_")).map(w -> w.charAt(0) + w.substring(1).toLowerCase()).collect(Collectors.joining(" "));
	}
}
