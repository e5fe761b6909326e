/*
 * Player inventory helpers. One gives an item and drops at the player's location whatever addItem
 * reports as not fitting. The other takes one item from the given held stack.
 */
package org.syronex.galacticlib.util;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public final class InvUtil
{
	public static void giveItemStack(Player player, ItemStack itemStack)
	{
		player.getInventory().addItem(itemStack).values()
				.forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
	}
	
	public static void removeSingleItemInHand(Player player, ItemStack itemStack)
	{
		// At one or fewer, the hand is emptied instead of leaving a stack of zero; otherwise the
		// given stack is changed in place and set back.
		if (itemStack.getAmount() <= 1)
		{
			player.setItemInHand(null);
			return;
		}
		itemStack.setAmount(itemStack.getAmount() - 1);
		player.setItemInHand(itemStack);
	}
}
