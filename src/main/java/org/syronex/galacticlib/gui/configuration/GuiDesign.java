package org.syronex.galacticlib.gui.configuration;

import java.util.List;
import java.util.Map;

import org.syronex.galacticlib.item.ItemStackWrapper;

public class GuiDesign
{
	private final String title;
	private final Map<Character, ItemStackWrapper> items;
	private final List<String> rows;
	
	// Each row is 9 characters, each character the item in the map at that slot.
	public GuiDesign(String title, Map<Character, ItemStackWrapper> items, List<String> rows)
	{
		this.title = title;
		this.items = items;
		this.rows = rows;
	}
	
	public String getTitle() { return this.title; }
	public int getSize() { return this.rows.size() * 9; }
	public ItemStackWrapper getItem(int slot) { return this.items.get(this.rows.get(slot / 9).charAt(slot % 9)); }
}
