/*
 * Routes each inventory click to the PageGui that owns the clicked inventory, found through the
 * inventory's holder. Clicks on any other inventory are left alone, and cancelling and handling
 * happen inside PageGui.onClick.
 */
package org.syronex.galacticlib.gui;

import com.massivecraft.massivecore.Engine;

import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.syronex.galacticlib.gui.types.PageGui;

public class GuiEngine extends Engine
{
	private static final GuiEngine i = new GuiEngine();
	public static GuiEngine get() { return i; }
	
	@EventHandler
	public void onClick(InventoryClickEvent event)
	{
		if (event.getInventory().getHolder() instanceof PageGui) ((PageGui<?>) event.getInventory().getHolder()).onClick(event);
	}
}
