/*
 * Opens one JDBC connection to <name>.db in the plugin data folder on activation, and builds SQL
 * text for a table layout that each subclass supplies as a column-name-to-type map. Every
 * statement lists columns in the map's iteration order, so values bound to getPushRow's
 * placeholders must follow getTableContents. getConnection gives null until setActive has run.
 */
package org.syronex.galacticlib.database.types;

import com.massivecraft.massivecore.Active;
import com.massivecraft.massivecore.MassivePlugin;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;

public abstract class SQLite implements Active
{
	private final String name;
	private Connection connection;
	
	public SQLite(String name) { this.name = name; }
	
	public abstract LinkedHashMap<String, String> getTableContents();
	
	@Override
	public void setActive(MassivePlugin plugin)
	{
		File file = new File(plugin.getDataFolder(), this.name + ".db");
		file.getParentFile().mkdirs();
		try
		{
			this.connection = DriverManager.getConnection("jdbc:sqlite:" + file.getAbsolutePath());
		}
		catch (SQLException e)
		{
			throw new IllegalStateException("Could not open " + file, e);
		}
	}
	
	public Connection getConnection() { return this.connection; }
	/**
	 * Prefixes t_ and replaces every character other than letters, digits and underscore, so an id
	 * such as "a-b c" becomes "t_a_b_c".
	 */
	public String parseTableId(String id) { return "t_" + id.replaceAll("[^A-Za-z0-9_]", "_"); }
	
	public String getCreateTable(String table)
	{
		return "CREATE TABLE IF NOT EXISTS " + table + " (" + this.getTableContents().entrySet().stream()
				.map(column -> column.getKey() + " " + column.getValue())
				.collect(Collectors.joining(", ")) + ")";
	}
	
	public String getPushRow(String table)
	{
		// One ? per column, so two columns give "(?, ?)".
		return "INSERT INTO " + table + " (" + this.getColumns() + ") VALUES ("
				+ String.join(", ", Collections.nCopies(this.getTableContents().size(), "?")) + ")";
	}
	
	public String getPullAll(String table) { return "SELECT " + this.getColumns() + " FROM " + table + " ORDER BY rowid"; }
	/**
	 * Only the value is bound; the column name goes into the SQL text as given.
	 */
	public String getDeleteRow(String table, String column) { return "DELETE FROM " + table + " WHERE " + column + " = ?"; }
	private String getColumns() { return String.join(", ", this.getTableContents().keySet()); }
}
