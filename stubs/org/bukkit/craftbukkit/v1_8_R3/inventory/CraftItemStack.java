// Stand-in for CraftBukkit 1.8.8's CraftItemStack.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.ItemStack;

public final class CraftItemStack
{
	public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack item)
	{
		// CraftBukkit returns null for air; this stub still wraps a copy.
		return new net.minecraft.server.v1_8_R3.ItemStack(item.clone());
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_8_R3.ItemStack item) { return item.getBukkitItem().clone(); }
}
