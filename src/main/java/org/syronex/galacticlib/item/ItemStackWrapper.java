/*
 * Immutable item description that builds a new Bukkit ItemStack on every toItemStack call. The
 * shorter constructors leave amount 1, data 0 and no name or lore. The name and each lore line
 * pass through the placeholder function before & colour codes are translated, so substituted text
 * may itself carry colour codes.
 */
package org.syronex.galacticlib.item;

import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStackWrapper
{
	private final Material material;
	private final int amount;
	private final short data;
	private final String name;
	private final List<String> lore;
	
	public ItemStackWrapper(Material material) { this(material, 1, (short) 0, null); }
	public ItemStackWrapper(Material material, int amount, short data, String name) { this(material, amount, data, name, null); }
	
	public ItemStackWrapper(Material material, int amount, short data, String name, List<String> lore)
	{
		this.material = material;
		this.amount = amount;
		this.data = data;
		this.name = name;
		this.lore = lore;
	}
	
	public ItemStack toItemStack() { return this.toItemStack(UnaryOperator.identity()); }
	
	public ItemStack toItemStack(UnaryOperator<String> placeholders)
	{
		ItemStack itemStack = new ItemStack(this.material, this.amount, this.data);
		// Without a name or lore the meta is never fetched, and the stack keeps its default meta.
		if (this.name == null && this.lore == null) return itemStack;
		
		ItemMeta meta = itemStack.getItemMeta();
		if (this.name != null) meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', placeholders.apply(this.name)));
		if (this.lore != null) meta.setLore(this.lore.stream().map(line -> ChatColor.translateAlternateColorCodes('&', placeholders.apply(line))).collect(Collectors.toList()));
		itemStack.setItemMeta(meta);
		return itemStack;
	}
}
