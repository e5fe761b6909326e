/*
 * Root voucher command, created once as a singleton. It is marked secret and registers the give,
 * list and log subcommands as its children. The whole command tree requires the
 * galacticvouchers.admin permission, which is added to the root rather than to each child.
 */
package org.syronex.galacticvouchers.command;

import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.command.Visibility;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;

import org.syronex.galacticvouchers.command.voucher.VoucherGiveCmd;
import org.syronex.galacticvouchers.command.voucher.VoucherListCmd;
import org.syronex.galacticvouchers.command.voucher.VoucherLogCmd;

public class VoucherCommand extends MassiveCommand
{
	private static final VoucherCommand i = new VoucherCommand();
	public static VoucherCommand get() { return i; }
	private VoucherCommand()
	{
		this.setAliases("voucher");
		this.setVisibility(Visibility.SECRET);
		this.setDesc("Handle the voucher plugin");
		
		this.addChild(new VoucherGiveCmd());
		this.addChild(new VoucherListCmd());
		this.addChild(new VoucherLogCmd());
		
		this.addRequirements(RequirementHasPerm.get("galacticvouchers.admin"));
	}
}
