/*
 * Static facade over the voucher configuration and the redeem database. Voucher lookups read
 * VoucherConf directly. Log queries go through VoucherRedeemDatabase and return their results to
 * the caller through a callback rather than as a return value.
 */
package org.syronex.galacticvouchers.api;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.syronex.galacticlib.util.Callback;
import org.syronex.galacticvouchers.database.VoucherRedeemDatabase;
import org.syronex.galacticvouchers.entity.VoucherConf;
import org.syronex.galacticvouchers.object.IClaimLog;
import org.syronex.galacticvouchers.object.IVoucher;

public final class VoucherAPI
{
	public static IVoucher getVoucher(String id)
	{
		return VoucherConf.get().getVoucher(id);
	}
	
	public static List<IVoucher> getVouchers()
	{
		// The copy gives callers a new list they can change without touching the configuration's
		// collection.
		return new ArrayList<>(VoucherConf.get().getVoucherWrappers());
	}
	
	public static void getLogs(Player player, Callback<List<IClaimLog>> callback)
	{
		VoucherRedeemDatabase.get().getLogs(player, (logs) -> {
			// Null and empty results both become a fresh empty list, so the caller's callback
			// never receives null here.
			if (logs == null || logs.isEmpty())
			{
				callback.call(new ArrayList<>());
				return;
			}
			
			// Copying also widens the database's LogEntry list to a list of IClaimLog.
			callback.call(new ArrayList<>(logs));
		});
	}
	
	public static void getLog(Player player, long timeMs, Callback<IClaimLog> callback)
	{
		// The database returns the first entry with exactly this timestamp, or null when none
		// matches.
		VoucherRedeemDatabase.get().getLog(player, timeMs, callback::call);
	}
	
	// -------------------------------------------- //
	// CONSTRUCTOR
	// -------------------------------------------- //
	
	private VoucherAPI()
	{
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
