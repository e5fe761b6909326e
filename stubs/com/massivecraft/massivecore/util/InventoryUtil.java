// Stand-in for MassiveCore's InventoryUtil.
package com.massivecraft.massivecore.util;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class InventoryUtil
{
	public static boolean isNothing(ItemStack item)
	{
		return item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
	}
}
