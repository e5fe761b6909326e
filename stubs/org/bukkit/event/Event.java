// Stand-in for Bukkit's Event; every event this code handles can be cancelled.
package org.bukkit.event;

public abstract class Event
{
	private boolean cancelled;

	public boolean isCancelled() { return this.cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
