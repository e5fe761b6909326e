/*
 * Single-method click handler, so PageGui slots can hold lambdas.
 */
package org.syronex.galacticlib.gui;

import org.bukkit.event.inventory.InventoryClickEvent;

public interface IGuiClick
{
	void onClick(InventoryClickEvent event);
}
