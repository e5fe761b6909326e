// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin
{
	private File dataFolder;

	public void init(File dataFolder) { this.dataFolder = dataFolder; }
	public File getDataFolder() { return this.dataFolder; }

	/**
	 * Abstract here; Bukkit's JavaPlugin gives onEnable an empty body.
	 */
	public abstract void onEnable();
}
