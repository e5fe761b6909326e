/*
 * Loads one JSON settings entity from the plugin's data folder when activated, then publishes it
 * through a static set method on the entity class. The parsed file is passed to load on a new
 * instance; when the file is absent, a fresh instance is passed instead. The result is written
 * back and then published. Any I/O or reflection failure becomes an IllegalStateException, which
 * stops activation.
 */
package org.syronex.galacticlib.coll;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.MassivePlugin;
import com.massivecraft.massivecore.store.Entity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigurationColl<E extends Entity<E>> implements Active
{
	/**
	 * HTML escaping is off, so characters such as the & in colour codes are written as typed
	 * rather than as unicode escapes.
	 */
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	
	private final String id;
	private final Class<E> entityClass;
	
	public ConfigurationColl(String id, Class<E> entityClass)
	{
		this.id = id;
		this.entityClass = entityClass;
	}
	
	// Reads <id>.json (the entity's defaults where it is missing), writes it back with every field and makes it the current one.
	@Override
	public void setActive(MassivePlugin plugin)
	{
		File file = new File(plugin.getDataFolder(), this.id + ".json");
		try
		{
			E read = file.exists() ? GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), this.entityClass) : this.entityClass.newInstance();
			E entity = this.entityClass.newInstance().load(read);
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), GSON.toJson(entity).getBytes(StandardCharsets.UTF_8));
			// Invoked with a null target, so the entity class must declare a public static set
			// method that takes exactly the entity class.
			this.entityClass.getMethod("set", this.entityClass).invoke(null, entity);
		}
		catch (IOException | ReflectiveOperationException e)
		{
			throw new IllegalStateException("Could not load " + file, e);
		}
	}
}
