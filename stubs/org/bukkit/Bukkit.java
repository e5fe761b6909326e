// Stand-in for Bukkit's server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit
{
	private static BukkitScheduler scheduler;
	private static CommandSender console;
	private static final Map<String, Player> players = new HashMap<>();
	private static final Map<String, Command> commands = new HashMap<>();
	private static final List<Object[]> handlers = new ArrayList<>();

	public static void reset()
	{
		scheduler = new BukkitScheduler();
		console = new CommandSender("console");
		players.clear();
		commands.clear();
		handlers.clear();
	}

	public static BukkitScheduler getScheduler() { return scheduler; }
	public static CommandSender getConsoleSender() { return console; }
	public static void addPlayer(Player player) { players.put(player.getName().toLowerCase(), player); }
	public static Player getPlayerExact(String name) { return players.get(name.toLowerCase()); }
	public static Collection<Player> getOnlinePlayers() { return players.values(); }

	public static Inventory createInventory(InventoryHolder holder, int size, String title)
	{
		return new Inventory(holder, size, title);
	}

	/**
	 * Bukkit has no such method; real commands go through the server's command map.
	 */
	public static void registerCommand(String alias, Command command) { commands.put(alias, command); }

	public static boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		if (sender == console) System.out.println("[console runs] /" + commandLine);
		String[] words = commandLine.split(" ");
		// Looks up the label case-sensitively, unlike Bukkit's command map, which lowercases
		// labels.
		if (commands.containsKey(words[0])) return commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command: " + commandLine);
		return false;
	}

	public static List<String> tabComplete(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.split(" ", -1);
		Command command = commands.get(words[0]);
		return command == null ? new ArrayList<>() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void registerEvents(Listener listener)
	{
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] { listener, method });
		}
		handlers.sort(Comparator.comparing(handler -> ((Method) handler[1]).getAnnotation(EventHandler.class).priority()));
	}

	public static <T extends Event> T callEvent(T event)
	{
		for (Object[] handler : handlers)
		{
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event) || method.getAnnotation(EventHandler.class).ignoreCancelled() && event.isCancelled()) continue;
			try
			{
				method.invoke(handler[0], event);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler[0], e);
			}
		}
		return event;
	}
}
