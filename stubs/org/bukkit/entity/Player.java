// Stand-in for Bukkit's Player, with permissions as LuckPerms sets them.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender
{
	private final UUID uniqueId;
	private final Inventory inventory = new Inventory(null, 36, this.getName() + "'s inventory");
	private final Map<String, Long> permissionsUntil = new HashMap<>();
	private Inventory openInventory;
	private int heldItemSlot;

	public Player(String name)
	{
		super(name);
		this.uniqueId = UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
	}

	public UUID getUniqueId() { return this.uniqueId; }
	public Inventory getInventory() { return this.inventory; }
	public int getHeldItemSlot() { return this.heldItemSlot; }
	public void setHeldItemSlot(int slot) { this.heldItemSlot = slot; }
	public ItemStack getItemInHand() { return this.inventory.getItem(this.heldItemSlot); }
	public void setItemInHand(ItemStack item) { this.inventory.setItem(this.heldItemSlot, item); }

	/**
	 * Only records and prints the inventory; Bukkit returns an InventoryView.
	 */
	public void openInventory(Inventory inventory)
	{
		this.openInventory = inventory;
		System.out.println("[" + this.getName() + " opens] " + inventory);
	}

	public Inventory getOpenInventory() { return this.openInventory; }
	public World getWorld() { return new World(); }
	public Location getLocation() { return new Location(); }
	public void setPermission(String permission, long untilMs) { this.permissionsUntil.put(permission, untilMs); }

	/**
	 * Only unexpired entries count; Bukkit also honours operator status and permission defaults.
	 */
	@Override
	public boolean hasPermission(String permission)
	{
		return this.permissionsUntil.getOrDefault(permission, 0L) > System.currentTimeMillis();
	}
}
