/*
 * Holds the slot, item and action string of a fixed menu button. PageGui draws the item there and
 * turns the page for PREVIOUS_PAGE or NEXT_PAGE.
 */
package org.syronex.galacticlib.gui.configuration;

import org.syronex.galacticlib.item.ItemStackWrapper;

public class Clickable
{
	private final int slot;
	private final ItemStackWrapper item;
	private final String action;
	
	public Clickable(int slot, ItemStackWrapper item, String action)
	{
		this.slot = slot;
		this.item = item;
		this.action = action;
	}
	
	public int getSlot() { return this.slot; }
	public ItemStackWrapper getItem() { return this.item; }
	public String getAction() { return this.action; }
}
