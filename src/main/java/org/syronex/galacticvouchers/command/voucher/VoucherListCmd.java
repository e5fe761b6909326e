/*
 * Subcommand that opens a VoucherGui for the sender. The player requirement means this.me is set
 * to the sending player when the GUI is built.
 */
package org.syronex.galacticvouchers.command.voucher;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.command.requirement.RequirementIsPlayer;

import org.syronex.galacticvouchers.gui.VoucherGui;

public class VoucherListCmd extends MassiveCommand
{
	public VoucherListCmd()
	{
		this.setAliases("list");
		this.setDesc("List all current vouchers in a gui");
		
		this.addRequirements(RequirementIsPlayer.get());
	}
	
	@Override
	public void perform() throws MassiveException
	{
		new VoucherGui(this.me).open();
	}
}
