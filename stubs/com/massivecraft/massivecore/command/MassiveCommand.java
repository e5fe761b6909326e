// Stand-in for MassiveCore's MassiveCommand: requirements, then a child (else children's usage), else parameters and perform().
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.MassivePlugin;
import com.massivecraft.massivecore.command.requirement.Requirement;
import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MassiveCommand extends Command implements Active
{
	public CommandSender sender;
	public Player me;
	private List<String> aliases;
	private String desc;
	private MassiveCommand parent;
	private final List<MassiveCommand> children = new ArrayList<>();
	private final List<Requirement> requirements = new ArrayList<>();
	private final List<Parameter<?>> parameters = new ArrayList<>();
	private String[] args;
	private int nextArg;

	public void setAliases(String... aliases) { this.aliases = Arrays.asList(aliases); }
	public void setDesc(String desc) { this.desc = desc; }

	/**
	 * Ignored here, unlike MassiveCore, which stores the visibility.
	 */
	public void setVisibility(Visibility visibility)
	{
	}

	public void addChild(MassiveCommand child)
	{
		child.parent = this;
		this.children.add(child);
	}

	public void addRequirements(Requirement... requirements) { this.requirements.addAll(Arrays.asList(requirements)); }
	public <T> void addParameter(TypeAbstract<T> type, String name) { this.addParameter(type, name, null); }

	public <T> void addParameter(TypeAbstract<T> type, String name, String defaultDesc)
	{
		this.addParameter(new Parameter<>(type, name, defaultDesc));
	}

	public void addParameter(Parameter<?> parameter) { this.parameters.add(parameter); }

	public void perform() throws MassiveException
	{
	}

	@Override
	public void setActive(MassivePlugin plugin) { this.aliases.forEach(alias -> Bukkit.registerCommand(alias, this)); }

	@Override
	public boolean execute(CommandSender sender, String label, String[] args)
	{
		try
		{
			for (Requirement requirement : this.requirements)
			{
				if (!requirement.check.test(sender)) throw new MassiveException().addMsg(requirement.error);
			}
			MassiveCommand child = args.length == 0 ? null : this.getChild(args[0]);
			if (child != null) return child.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
			this.children.forEach(c -> sender.sendMessage(Txt.parse(c.getUsage())));
			if (!this.children.isEmpty()) return true;
			this.sender = sender;
			this.me = sender instanceof Player ? (Player) sender : null;
			this.args = args;
			this.nextArg = 0;
			this.perform();
		}
		catch (MassiveException e)
		{
			e.getMessages().forEach(sender::sendMessage);
		}
		return true;
	}

	@Override
	public List<String> tabComplete(CommandSender sender, String alias, String[] args)
	{
		String last = args[args.length - 1].toLowerCase();
		MassiveCommand child = this.getChild(args[0]);
		if (child != null && args.length > 1) return child.tabComplete(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
		Collection<String> options = this.children.isEmpty() && args.length <= this.parameters.size() ? this.parameters.get(args.length - 1).type.getTabList(sender, last) : new ArrayList<>();
		if (args.length == 1) this.children.forEach(c -> options.addAll(c.aliases));
		return options.stream().filter(option -> option.toLowerCase().startsWith(last)).collect(Collectors.toList());
	}

	public <T> T readArg() throws MassiveException
	{
		return this.readArg(false, null);
	}

	public <T> T readArg(T defaultNotSet) throws MassiveException
	{
		return this.readArg(true, defaultNotSet);
	}

	@SuppressWarnings("unchecked")
	private <T> T readArg(boolean defaultGiven, T defaultNotSet) throws MassiveException
	{
		Parameter<?> parameter = this.parameters.get(this.nextArg);
		String arg = this.nextArg < this.args.length ? this.args[this.nextArg] : null;
		this.nextArg++;
		if (arg == null && defaultGiven) return defaultNotSet;
		if (arg == null) arg = parameter.defaultDesc;
		if (arg == null) throw new MassiveException().addMsg("&cNot enough arguments. Usage: " + this.getUsage());
		return (T) parameter.type.read(arg, this.sender);
	}

	public void msg(String format, Object... args) { this.sender.sendMessage(Txt.parse(format, args)); }

	public String getUsage()
	{
		StringBuilder usage = new StringBuilder("&6").append(this.getPath());
		for (Parameter<?> parameter : this.parameters)
		{
			usage.append(parameter.defaultDesc == null ? " &3<" + parameter.name + ">" : " &b[" + parameter.name + "=" + parameter.defaultDesc + "]");
		}
		return usage.append(" &e").append(this.desc).toString();
	}

	private String getPath() { return (this.parent == null ? "/" : this.parent.getPath() + " ") + this.aliases.get(0); }

	private MassiveCommand getChild(String alias)
	{
		return this.children.stream().filter(c -> c.aliases.contains(alias.toLowerCase())).findFirst().orElse(null);
	}
}
