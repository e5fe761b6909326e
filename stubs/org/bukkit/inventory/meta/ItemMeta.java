// Stand-in for Bukkit's ItemMeta, with the NBT tag that CraftBukkit keeps beside it.
package org.bukkit.inventory.meta;

import java.util.List;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

public class ItemMeta
{
	private String displayName;
	private List<String> lore;
	private NBTTagCompound tag;

	public boolean hasDisplayName() { return this.displayName != null; }
	public String getDisplayName() { return this.displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public List<String> getLore() { return this.lore; }
	public void setLore(List<String> lore) { this.lore = lore; }
	public NBTTagCompound getTag() { return this.tag; }
	public void setTag(NBTTagCompound tag) { this.tag = tag; }

	@Override
	public ItemMeta clone()
	{
		ItemMeta clone = new ItemMeta();
		clone.displayName = this.displayName;
		// The lore list is shared between copies, whereas Bukkit's clone copies it.
		clone.lore = this.lore;
		clone.tag = this.tag == null ? null : (NBTTagCompound) this.tag.clone();
		return clone;
	}

	@Override
	public boolean equals(Object o) { return o instanceof ItemMeta && this.toString().equals(o.toString()); }

	@Override
	public String toString()
	{
		return (this.displayName == null ? "" : " " + this.displayName) + (this.lore == null ? "" : " " + this.lore) + (this.tag == null ? "" : " tag" + this.tag);
	}
}
