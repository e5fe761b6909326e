// Stand-in for MassiveCore's MassivePlugin: activate() activates each class's get() instance.
package com.massivecraft.massivecore;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class MassivePlugin extends JavaPlugin
{
	@Override
	public void onEnable() { this.onEnableInner(); }

	public abstract void onEnableInner();

	public void activate(Class<?>... classes)
	{
		for (Class<?> clazz : classes)
		{
			try
			{
				((Active) clazz.getMethod("get").invoke(null)).setActive(this);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("Could not activate " + clazz.getName(), e);
			}
		}
	}
}
