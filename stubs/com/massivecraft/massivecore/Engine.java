// Stand-in for MassiveCore's Engine: a listener that is registered when activated.
package com.massivecraft.massivecore;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public abstract class Engine implements Active, Listener
{
	@Override
	public void setActive(MassivePlugin plugin) { Bukkit.registerEvents(this); }
}
