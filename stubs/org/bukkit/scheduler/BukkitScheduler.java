// Stand-in for Bukkit's scheduler: tasks run on ticks; an asynchronous one on the next tick.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long currentTick;

	public void runTaskLater(JavaPlugin plugin, Runnable task, long delayTicks)
	{
		this.tasks.put(task, this.currentTick + Math.max(1, delayTicks));
	}

	/**
	 * Runs on the ticking thread at the next tick, unlike Bukkit, which uses another thread.
	 */
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) { this.runTaskLater(plugin, task, 1); }

	public void tick()
	{
		this.currentTick++;
		List<Runnable> due = new ArrayList<>();
		this.tasks.forEach((task, tick) -> { if (tick <= this.currentTick) due.add(task); });
		due.forEach(task -> { this.tasks.remove(task); task.run(); });
	}
}
