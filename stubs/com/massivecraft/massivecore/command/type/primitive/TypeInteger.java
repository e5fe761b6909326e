// Stand-in for MassiveCore's TypeInteger.
package com.massivecraft.massivecore.command.type.primitive;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import org.bukkit.command.CommandSender;

public class TypeInteger extends TypeAbstract<Integer>
{
	private static final TypeInteger i = new TypeInteger();

	private TypeInteger() { super(Integer.class); }
	public static TypeInteger get() { return i; }

	@Override
	public Integer read(String arg, CommandSender sender) throws MassiveException
	{
		try
		{
			return Integer.valueOf(arg);
		}
		catch (NumberFormatException e)
		{
			throw new MassiveException().addMsg("&c\"%s\" is not a number.", arg);
		}
	}
}
