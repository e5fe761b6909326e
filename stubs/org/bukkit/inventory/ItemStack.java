// Stand-in for Bukkit's ItemStack: material, amount, durability and meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
	private final Material type;
	private int amount;
	private final short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1, (short) 0); }

	public ItemStack(Material type, int amount, short durability)
	{
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return this.type; }
	public int getAmount() { return this.amount; }
	public void setAmount(int amount) { this.amount = amount; }
	/**
	 * Returns the live meta, whereas Bukkit returns a copy that must be set back.
	 */
	public ItemMeta getItemMeta() { return this.meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	public boolean isSimilar(ItemStack other)
	{
		return this.type == other.type && this.durability == other.durability && this.meta.equals(other.meta);
	}

	@Override
	public ItemStack clone()
	{
		ItemStack clone = new ItemStack(this.type, this.amount, this.durability);
		clone.meta = this.meta.clone();
		return clone;
	}

	@Override
	public String toString()
	{
		return this.amount + "x " + this.type + (this.durability == 0 ? "" : ":" + this.durability) + this.meta;
	}
}
