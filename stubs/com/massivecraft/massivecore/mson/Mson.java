// Stand-in for MassiveCore's Mson: text, with its tooltip in brackets.
package com.massivecraft.massivecore.mson;

import com.massivecraft.massivecore.util.Txt;

import java.util.List;

public class Mson
{
	private final String text;
	private final List<String> tooltip;

	private Mson(String text, List<String> tooltip)
	{
		this.text = text;
		this.tooltip = tooltip;
	}

	public static Mson parse(String text) { return new Mson(Txt.parse(text), null); }
	public Mson tooltip(List<String> lines) { return new Mson(this.text, lines); }

	@Override
	public String toString()
	{
		// Here the tooltip is appended as text; real Mson shows it on hover.
		return this.tooltip == null ? this.text : this.text + " [tooltip: " + String.join(" | ", this.tooltip) + "]";
	}
}
