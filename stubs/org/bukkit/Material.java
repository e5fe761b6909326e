// Stand-in for Bukkit's Material (1.8.8): the materials this code names.
package org.bukkit;

public enum Material
{
	AIR,
	ARROW,
	COMPASS,
	MOB_SPAWNER,
	PAPER,
	STAINED_GLASS_PANE
}
