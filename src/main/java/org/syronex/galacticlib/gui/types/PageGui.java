/*
 * A paged chest menu that is its own InventoryHolder, which is how GuiEngine finds it from a
 * click. draw rebuilds the whole inventory: design items first, then the current page's entries
 * from getCompleteList in the slots the design leaves empty, then Clickables on top. Each draw
 * also rebuilds the slot-to-handler map that onClick consults. open draws before showing the menu,
 * and page turns redraw.
 */
package org.syronex.galacticlib.gui.types;

import com.massivecraft.massivecore.util.InventoryUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.syronex.galacticlib.gui.IGuiClick;
import org.syronex.galacticlib.gui.configuration.Clickable;
import org.syronex.galacticlib.gui.configuration.GuiDesign;

public abstract class PageGui<T> implements InventoryHolder
{
	protected final Player player;
	private final GuiDesign design;
	private final Inventory inventory;
	private final Map<Integer, IGuiClick> clicks = new HashMap<>();
	/**
	 * One-based. draw clamps it into range, so turning past either end just redraws the first or
	 * last page.
	 */
	private int page = 1;
	
	public PageGui(Player player, GuiDesign design)
	{
		this.player = player;
		this.design = design;
		this.inventory = Bukkit.createInventory(this, design.getSize(), ChatColor.translateAlternateColorCodes('&', design.getTitle()));
	}
	
	public abstract List<Clickable> getClickables();
	public abstract List<T> getCompleteList();
	public abstract ItemStack getItemStack(int page, T t);
	public abstract IGuiClick getGuiClick(int page, T t);
	
	@Override
	public Inventory getInventory() { return this.inventory; }
	
	public void open()
	{
		this.draw();
		this.player.openInventory(this.inventory);
	}
	
	public void onClick(InventoryClickEvent event)
	{
		// Every click routed here is cancelled, including clicks in the player's own inventory,
		// whose raw slots never have a handler.
		event.setCancelled(true);
		IGuiClick click = this.clicks.get(event.getRawSlot());
		if (click != null) click.onClick(event);
	}
	
	private void draw()
	{
		this.clicks.clear();
		List<Integer> freeSlots = new ArrayList<>();
		for (int slot = 0; slot < this.inventory.getSize(); slot++)
		{
			ItemStack itemStack = this.design.getItem(slot) == null ? null : this.design.getItem(slot).toItemStack();
			if (InventoryUtil.isNothing(itemStack)) freeSlots.add(slot);
			this.inventory.setItem(slot, itemStack);
		}
		
		List<T> list = this.getCompleteList();
		// Ceiling division: 30 entries over 12 free slots give (30 + 11) / 12 = 3 pages, and the
		// third shows entries 24 to 29. An empty list still gives one page, and the inner Math.max
		// avoids dividing by zero when the design leaves no free slot.
		int pages = Math.max(1, (list.size() + freeSlots.size() - 1) / Math.max(1, freeSlots.size()));
		this.page = Math.max(1, Math.min(this.page, pages));
		int first = (this.page - 1) * freeSlots.size();
		for (int i = 0; i < freeSlots.size() && first + i < list.size(); i++)
		{
			T t = list.get(first + i);
			this.inventory.setItem(freeSlots.get(i), this.getItemStack(this.page, t));
			this.clicks.put(freeSlots.get(i), this.getGuiClick(this.page, t));
		}
		
		String pageText = String.valueOf(this.page);
		// Drawn last, so a Clickable replaces any entry and handler in its slot, and {page} in its
		// name and lore becomes the current page number.
		for (Clickable clickable : this.getClickables())
		{
			this.inventory.setItem(clickable.getSlot(), clickable.getItem().toItemStack(line -> line.replace("{page}", pageText)));
			this.clicks.put(clickable.getSlot(), event -> this.turnPage(clickable.getAction()));
		}
	}
	
	private void turnPage(String action)
	{
		if (action.equals("PREVIOUS_PAGE")) this.page--;
		if (action.equals("NEXT_PAGE")) this.page++;
		this.draw();
	}
}
