// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Two colors only; Bukkit defines every code.
	 */
	GREEN('a'),
	WHITE('f');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text)
	{
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++)
		{
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) > -1) chars[i] = '\u00a7';
		}
		return new String(chars);
	}

	@Override
	public String toString() { return "\u00a7" + this.code; }
}
