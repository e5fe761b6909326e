/*
 * Subcommand that shows a player's voucher redemptions as a paged chat list. It loads the target's
 * rows from VoucherRedeemDatabase and reverses the order they were read in. Each entry is then
 * rendered through a Pager as one line naming the voucher, with a hover tooltip giving the exact
 * date and the elapsed time.
 */
package org.syronex.galacticvouchers.command.voucher;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.command.Parameter;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;
import com.massivecraft.massivecore.command.type.sender.TypePlayer;
import com.massivecraft.massivecore.mson.Mson;
import com.massivecraft.massivecore.pager.Pager;
import com.massivecraft.massivecore.util.Txt;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.time.DurationFormatUtils;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.syronex.galacticvouchers.database.VoucherRedeemDatabase;
import org.syronex.galacticvouchers.entity.VoucherConf;
import org.syronex.galacticvouchers.entity.wrapper.VoucherWrapper;

public class VoucherLogCmd extends MassiveCommand
{
	public VoucherLogCmd()
	{
		this.setAliases("log");
		this.setDesc("View a player's voucher logs");
		
		this.addParameter(Parameter.getPage());
		// The "you" default is only a label; readArg(this.me) supplies the sender as the actual
		// fallback target.
		this.addParameter(TypePlayer.get(), "player", "you");
		this.addRequirements(RequirementIsPlayer.get());
	}
	
	@Override
	public void perform() throws MassiveException
	{
		int page = this.readArg();
		Player target = this.readArg(this.me);
		if (target == null) return;
		
		VoucherRedeemDatabase.get().getLogs(target, (logs) ->
		{
			// Reverses in place the list that getLogs built for this call, so no shared data is
			// changed.
			Collections.reverse(logs);
			// The time is captured once, so every line on the page measures its age from the same
			// instant.
			final long currentMs = System.currentTimeMillis();
			Pager<VoucherRedeemDatabase.LogEntry> entries = new Pager<>(this, "Voucher Logs", page, logs, (entry, index) ->
			{
				StringBuilder builder = new StringBuilder();
				
				VoucherWrapper voucher = VoucherConf.get().getVoucher(entry.getVoucherId());
				// An entry whose voucher id is no longer configured still renders as a placeholder
				// line, so it still takes up one line on its page.
				if (voucher == null)
				{
					//noinspection deprecation
					return Mson.parse(ChatColor.WHITE.toString() + "-- voucher not found! --");
				}
				
				builder.append(target.getName()).append(" ");
				builder.append(ChatColor.WHITE).append("used a ");
				builder.append(ChatColor.WHITE).append(Txt.getItemName(voucher.getVoucherItem().toItemStack()))
						.append(ChatColor.WHITE).append(" voucher.");
				
				List<String> toolTip = new ArrayList<>();
				toolTip.add(ChatColor.GREEN + DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(entry.getTimeMs()));
				// formatDurationWords suppresses leading and trailing zero units; for example,
				// 90,000 ms elapsed reads "1 minute 30 seconds ago".
				toolTip.add(DurationFormatUtils.formatDurationWords(currentMs - entry.getTimeMs(), true, true) + " ago");
				
				return Mson.parse(builder.toString()).tooltip(toolTip);
			});
			
			entries.message();
		});
	}
}
