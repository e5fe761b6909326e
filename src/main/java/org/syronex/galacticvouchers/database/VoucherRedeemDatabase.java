/*
 * SQLite-backed log of voucher redemptions, with one table per player named by parseTableId from
 * the player's UUID. The columns are timeMs and then voucherId. Insert and read call setupTable
 * first, so a player's table is created on first use. Reads run on the calling thread and deliver
 * their rows through a callback, and getLog filters the full list instead of querying by time.
 * After each insert, an asynchronous task reloads the logs and, once the count exceeds Conf's
 * maxVoucherRedeemLogs, deletes the surplus timestamps that come first in read order.
 */
package org.syronex.galacticvouchers.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.syronex.galacticlib.database.ILogDatabase;
import org.syronex.galacticlib.database.types.SQLite;
import org.syronex.galacticlib.util.Callback;
import org.syronex.galacticlib.util.LibUtil;
import org.syronex.galacticvouchers.GalacticVouchers;
import org.syronex.galacticvouchers.entity.Conf;
import org.syronex.galacticvouchers.object.IClaimLog;

public class VoucherRedeemDatabase extends SQLite implements ILogDatabase<Player, VoucherRedeemDatabase.LogEntry>
{
	private static final VoucherRedeemDatabase i = new VoucherRedeemDatabase();
	public static VoucherRedeemDatabase get() { return i; }
	public VoucherRedeemDatabase() { super("voucher-redeem"); }
	@Override
	public LinkedHashMap<String, String> getTableContents()
	{
		// This column order must match the statement parameter indexes in addLog and the result
		// column indexes in getLogs: 1 is timeMs and 2 is voucherId.
		return LibUtil.linkedMap("timeMs", "LONG",
				"voucherId", "TEXT");
	}
	
	@Override
	public void addLog(Player player, LogEntry logEntry)
	{
		// A null player writes nothing and schedules no trimming.
		if (player == null) return;
		String tableName = parseTableId(player.getUniqueId().toString());
		setupTable(player);
		try
		{
			PreparedStatement statement = getConnection().prepareStatement(getPushRow(tableName));
			statement.setLong(1, logEntry.getTimeMs());
			statement.setString(2, logEntry.getVoucherId());
			statement.execute();
			statement.close();
			
			// Trimming runs after the insert has executed, so the new row is counted. The callback
			// runs on the same scheduler thread, because getLogs calls it directly.
			Bukkit.getScheduler().runTaskAsynchronously(GalacticVouchers.get(), () ->
					getLogs(player, (logs) ->
					{
						// For example, with a limit of 50, a 51st row triggers shrinkLogs with 51
						// entries, which deletes one timestamp.
						if (logs.size() > Conf.get().maxVoucherRedeemLogs)
						{
							this.shrinkLogs(player, logs);
						}
					}));
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void getLog(Player player, long timeMs, Callback<LogEntry> callback)
	{
		// This loads every row for the player and keeps the first entry with exactly this
		// timestamp, or null.
		getLogs(player, (logs) -> callback.call(logs.stream().filter(entry -> entry.getTimeMs() == timeMs).findFirst().orElse(null)));
	}
	
	@Override
	public void getLogs(Player player, Callback<List<LogEntry>> callback)
	{
		List<LogEntry> logEntries = new ArrayList<>();
		// A null player gets an empty list, not null, and the database is never queried.
		if (player == null)
		{
			callback.call(logEntries);
			return;
		}
		
		String tableName = parseTableId(player.getUniqueId().toString());
		setupTable(player);
		try
		{
			PreparedStatement statement = getConnection().prepareStatement(getPullAll(tableName));
			ResultSet resultSet = statement.executeQuery();
			if (resultSet != null)
			{
				while (resultSet.next())
				{
					// Columns are read by position, in the order set by getTableContents.
					long timeMs = resultSet.getLong(1);
					String voucherId = resultSet.getString(2);
					logEntries.add(new LogEntry(timeMs, voucherId));
				}
			}
			
			statement.close();
		}
		catch (SQLException e)
		{
			//noinspection CallToPrintStackTrace
			e.printStackTrace();
		}
		
		// The callback still runs after an SQL error, with whatever rows were read before the
		// error.
		callback.call(logEntries);
	}
	
	@Override
	public void shrinkLogs(Player player, List<LogEntry> logEntries)
	{
		// The surplus is counted from the raw list size, but distinct runs before limit. For
		// example, with 53 entries and a limit of 50, limit(3) keeps the first three distinct
		// timestamps in list order. Only then are they sorted ascending for deletion.
		List<Long> timeMsValues = logEntries.stream()
				.map(LogEntry::getTimeMs)
				.distinct()
				.limit(logEntries.size() - Conf.get().maxVoucherRedeemLogs)
				.sorted()
				.collect(Collectors.toList());
		
		int deletedCount = 0;
		final int toDelete = timeMsValues.size();
		for (long timeMs : timeMsValues)
		{
			if (deletedCount >= toDelete) break;
			this.deleteLog(player, timeMs);
			deletedCount++;
		}
	}
	
	@Override
	public void deleteLog(Player player, long timeMs)
	{
		// Unlike insert and read, this does not call setupTable first.
		if (player == null) return;
		String tableName = parseTableId(player.getUniqueId().toString());
		try
		{
			PreparedStatement statement = getConnection().prepareStatement(getDeleteRow(tableName, "timeMs"));
			statement.setLong(1, timeMs);
			statement.execute();
			statement.close();
		}
		catch (SQLException e)
		{
			//noinspection CallToPrintStackTrace
			e.printStackTrace();
		}
	}
	
	@Override
	public void setupTable(Player player)
	{
		try
		{
			String tableName = parseTableId(player.getUniqueId().toString());
			PreparedStatement statement = getConnection().prepareStatement(getCreateTable(tableName));
			statement.execute();
			statement.close();
		}
		catch (SQLException e)
		{
			//noinspection CallToPrintStackTrace
			e.printStackTrace();
		}
	}
	
	/**
	 * One row of the redeem log, held in final fields and also exposed to API callers as
	 * IClaimLog.
	 */
	public static class LogEntry implements IClaimLog
	{
		private final String voucherId;
		private final long timeMs;
		
		/**
		 * The constructor takes timeMs first, matching the table's column order.
		 */
		public LogEntry(long timeMs, String voucherId)
		{
			this.voucherId = voucherId;
			this.timeMs = timeMs;
		}
		
		@Override
		public long getTimeMs()
		{
			return this.timeMs;
		}
		
		@Override
		public String getVoucherId()
		{
			return this.voucherId;
		}
	}
}
