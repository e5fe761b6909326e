/*
 * Reads and writes string entries in an item's NBT tag through CraftBukkit v1_8_R3 server copies
 * of the stack. setKey works on a copy and returns a new Bukkit stack, so callers must keep the
 * returned one. hasKey is false for empty items, and getKeyStringValue gives null when the key is
 * missing.
 */
package org.syronex.galacticlib.util;

import com.massivecraft.massivecore.util.InventoryUtil;

import net.minecraft.server.v1_8_R3.NBTTagCompound;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;

public final class NbtUtil
{
	public static ItemStack setKey(ItemStack itemStack, String key, String value)
	{
		net.minecraft.server.v1_8_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(itemStack);
		// An item without a tag gets a new compound, which setTag then attaches.
		NBTTagCompound tag = nmsStack.hasTag() ? nmsStack.getTag() : new NBTTagCompound();
		tag.setString(key, value);
		nmsStack.setTag(tag);
		return CraftItemStack.asBukkitCopy(nmsStack);
	}
	
	public static boolean hasKey(ItemStack itemStack, String key)
	{
		if (InventoryUtil.isNothing(itemStack)) return false;
		net.minecraft.server.v1_8_R3.ItemStack nmsStack = CraftItemStack.asNMSCopy(itemStack);
		return nmsStack.hasTag() && nmsStack.getTag().hasKey(key);
	}
	
	public static String getKeyStringValue(ItemStack itemStack, String key)
	{
		return hasKey(itemStack, key) ? CraftItemStack.asNMSCopy(itemStack).getTag().getString(key) : null;
	}
}
