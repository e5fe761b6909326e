// Stand-in for Bukkit's Inventory: addItem fills similar stacks first, then empty slots.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory
{
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] contents;

	public Inventory(InventoryHolder holder, int size, String title)
	{
		this.holder = holder;
		this.title = title;
		this.contents = new ItemStack[size];
	}

	public InventoryHolder getHolder() { return this.holder; }
	public int getSize() { return this.contents.length; }
	public ItemStack getItem(int slot) { return this.contents[slot]; }
	public void setItem(int slot, ItemStack item) { this.contents[slot] = item; }

	public HashMap<Integer, ItemStack> addItem(ItemStack... items)
	{
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		for (int i = 0; i < items.length; i++)
		{
			ItemStack item = items[i].clone();
			for (int pass = 0; pass < 2; pass++)
			{
				for (int slot = 0; slot < this.contents.length && item.getAmount() > 0; slot++)
				{
					ItemStack there = this.contents[slot];
					boolean empty = there == null || there.getType() == Material.AIR;
					if (pass == 0 ? empty || !there.isSimilar(item) : !empty) continue;
					if (empty)
					{
						there = item.clone();
						there.setAmount(0);
						this.contents[slot] = there;
					}
					// Caps every stack at 64, whereas Bukkit uses each material's maximum stack
					// size.
					int moved = Math.min(item.getAmount(), 64 - there.getAmount());
					there.setAmount(there.getAmount() + moved);
					item.setAmount(item.getAmount() - moved);
				}
			}
			if (item.getAmount() > 0) leftover.put(i, item);
		}
		return leftover;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder(this.title);
		for (int slot = 0; slot < this.contents.length; slot++)
		{
			if (this.contents[slot] != null && this.contents[slot].getType() != Material.AIR && this.contents[slot].getAmount() > 0) builder.append("\n  ").append(slot).append(": ").append(this.contents[slot]);
		}
		return builder.toString();
	}
}
