// Stand-in for the 1.8.8 server's (NMS) ItemStack: its tag lives in the Bukkit item's meta.
package net.minecraft.server.v1_8_R3;

public class ItemStack
{
	private final org.bukkit.inventory.ItemStack bukkitItem;

	public ItemStack(org.bukkit.inventory.ItemStack bukkitItem) { this.bukkitItem = bukkitItem; }
	public org.bukkit.inventory.ItemStack getBukkitItem() { return this.bukkitItem; }
	public boolean hasTag() { return this.bukkitItem.getItemMeta().getTag() != null; }
	public NBTTagCompound getTag() { return this.bukkitItem.getItemMeta().getTag(); }
	public void setTag(NBTTagCompound tag) { this.bukkitItem.getItemMeta().setTag(tag); }
}
