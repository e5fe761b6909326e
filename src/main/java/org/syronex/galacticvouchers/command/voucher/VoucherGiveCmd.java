/*
 * Subcommand that builds a voucher item and gives it to a named player. It reads its arguments in
 * the order they are declared: the player, then the voucher, then an amount that defaults to 1.
 * The item comes from VoucherItemEngine, the sender receives a confirmation, and then the item is
 * placed with the player.
 */
package org.syronex.galacticvouchers.command.voucher;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.MassiveCommand;
import com.massivecraft.massivecore.command.type.primitive.TypeInteger;
import com.massivecraft.massivecore.command.type.sender.TypePlayer;
import com.massivecraft.massivecore.util.Txt;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.syronex.galacticlib.util.InvUtil;
import org.syronex.galacticlib.util.NumberUtil;
import org.syronex.galacticvouchers.command.type.TypeVoucherWrapper;
import org.syronex.galacticvouchers.engine.VoucherItemEngine;
import org.syronex.galacticvouchers.entity.Conf;
import org.syronex.galacticvouchers.entity.wrapper.VoucherWrapper;

public class VoucherGiveCmd extends MassiveCommand
{
	public VoucherGiveCmd()
	{
		this.setAliases("give");
		this.setDesc("Give a player a voucher item");
		
		this.addParameter(TypePlayer.get(), "player");
		this.addParameter(TypeVoucherWrapper.get(), "voucher");
		this.addParameter(TypeInteger.get(), "amount", "1");
	}
	
	@Override
	public void perform() throws MassiveException
	{
		Player player = this.readArg();
		VoucherWrapper voucher = this.readArg();
		// When the amount is left out, readArg(1) supplies 1; for example, "give Steve daily"
		// builds one item.
		int amount = this.readArg(1);
		
		ItemStack item = VoucherItemEngine.get().getVoucherItem(amount, voucher.getKey(), voucher);
		
		// The message goes to the command sender, not to the receiving player. Its arguments are
		// the receiver's name, the formatted amount and the built item's display name.
		msg(Conf.get().msgVoucherGiven,
				player.getName(),
				NumberUtil.format(amount),
				Txt.getItemName(item));
		InvUtil.giveItemStack(player, item);
	}
}
