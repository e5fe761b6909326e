// Stand-in for MassiveCore's Parameter: an argument's type, name and default.
package com.massivecraft.massivecore.command;

import com.massivecraft.massivecore.command.type.TypeAbstract;
import com.massivecraft.massivecore.command.type.primitive.TypeInteger;

public class Parameter<T>
{
	final TypeAbstract<T> type;
	final String name;
	final String defaultDesc;

	public Parameter(TypeAbstract<T> type, String name, String defaultDesc)
	{
		this.type = type;
		this.name = name;
		this.defaultDesc = defaultDesc;
	}

	public static Parameter<Integer> getPage() { return new Parameter<>(TypeInteger.get(), "page", "1"); }
}
