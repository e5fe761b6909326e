// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event
{
	private final Inventory inventory;
	private final int rawSlot;

	/**
	 * Bukkit builds this from a view, click type and action; here just an inventory and raw slot.
	 */
	public InventoryClickEvent(Inventory inventory, int rawSlot)
	{
		this.inventory = inventory;
		this.rawSlot = rawSlot;
	}

	public Inventory getInventory() { return this.inventory; }
	public int getRawSlot() { return this.rawSlot; }
}
