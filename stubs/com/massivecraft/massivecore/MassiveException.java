// Stand-in for MassiveCore's MassiveException.
package com.massivecraft.massivecore;

import com.massivecraft.massivecore.util.Txt;

import java.util.ArrayList;
import java.util.List;

public class MassiveException extends Exception
{
	private final List<String> messages = new ArrayList<>();

	public MassiveException addMsg(String msg, Object... args)
	{
		this.messages.add(Txt.parse(msg, args));
		return this;
	}

	public List<String> getMessages() { return this.messages; }
}
