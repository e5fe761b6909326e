// Stand-in for Bukkit's CommandSender: messages are printed and kept. The console has every permission.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender
{
	private final String name;
	private final List<String> messages = new ArrayList<>();

	public CommandSender(String name) { this.name = name; }
	public String getName() { return this.name; }

	public void sendMessage(String message)
	{
		System.out.println("[to " + this.name + "] " + message);
		this.messages.add(message);
	}

	public List<String> getMessages() { return this.messages; }
	public boolean hasPermission(String permission) { return true; }
}
