// The start, standing in for the server: enables the plug-in that plugin.yml names, ticks every 50 ms, runs each input line.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import me.lucko.luckperms.LuckPermsCommand;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main
{
	// A fresh server in that folder, with LuckPerms' command and the plug-in enabled, after its first tick.
	public static JavaPlugin enable(File serverFolder) throws Exception
	{
		Bukkit.reset();
		Bukkit.registerCommand("lp", new LuckPermsCommand());
		Properties yml = new Properties();
		yml.load(Main.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(new File(serverFolder, "plugins/" + yml.getProperty("name")));
		plugin.onEnable();
		Bukkit.getScheduler().tick();
		return plugin;
	}

	public static void main(String[] args) throws Exception
	{
		enable(new File("."));
		new Timer(true).scheduleAtFixedRate(new TimerTask()
		{
			@Override
			public void run()
			{
				// CraftBukkit ticks and runs console commands on one main thread; here a daemon
				// timer and the stdin loop both take the Bukkit.class lock, so a tick and a
				// command never overlap.
				synchronized (Bukkit.class)
				{
					Bukkit.getScheduler().tick();
				}
			}
		}, 50, 50);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			synchronized (Bukkit.class)
			{
				try
				{
					handle(line);
				}
				catch (RuntimeException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	// A console command, or: join|click|place|inv <name>, hold|slot <name> <slot>, as|tab <name> <command line>
	public static void handle(String line)
	{
		String[] words = line.trim().split(" ", 3);
		if (words[0].equals("join")) Bukkit.addPlayer(new Player(words[1]));
		Player player = words.length > 1 ? Bukkit.getPlayerExact(words[1]) : null;
		switch (player == null ? "" : words[0])
		{
			case "join":
				System.out.println(words[1] + " joined");
				break;
			case "as":
				Bukkit.dispatchCommand(player, words[2]);
				break;
			case "click":
				Bukkit.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
				break;
			case "place":
				ItemStack held = player.getItemInHand();
				boolean placed = held != null && !Bukkit.callEvent(new BlockPlaceEvent(player)).isCancelled();
				// Bukkit's event does not use up the item, the server does after an uncancelled
				// place, so this case lowers the amount itself.
				if (placed) held.setAmount(held.getAmount() - 1);
				System.out.println(placed ? "placed" : "not placed");
				break;
			case "hold":
				player.setHeldItemSlot(Integer.parseInt(words[2]));
				break;
			case "inv":
				System.out.println("holding slot " + player.getHeldItemSlot() + ": " + player.getInventory());
				break;
			case "slot":
				Bukkit.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2])));
				System.out.println(player.getOpenInventory());
				break;
			case "tab":
				System.out.println(Bukkit.tabComplete(player, words[2]));
				break;
			default:
				if (!line.trim().isEmpty()) Bukkit.dispatchCommand(Bukkit.getConsoleSender(), line.trim());
		}
	}
}
