// Stand-in for MassiveCore's Entity: load copies that's non-transient fields into this.
package com.massivecraft.massivecore.store;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Entity<E extends Entity<E>>
{
	@SuppressWarnings("unchecked")
	public E load(E that)
	{
		for (Class<?> clazz = this.getClass(); clazz != Entity.class; clazz = clazz.getSuperclass())
		{
			for (Field field : clazz.getDeclaredFields())
			{
				if (Modifier.isTransient(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
				field.setAccessible(true);
				try
				{
					field.set(this, field.get(that));
				}
				catch (IllegalAccessException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
		return (E) this;
	}
}
