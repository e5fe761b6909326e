/*
 * Command argument type that turns a typed voucher id into its VoucherWrapper by looking it up in
 * VoucherConf. It also supplies tab completions from the same configuration, so the suggested ids
 * and the accepted ids come from one source.
 */
package org.syronex.galacticvouchers.command.type;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.command.type.TypeAbstract;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.syronex.galacticvouchers.entity.Conf;
import org.syronex.galacticvouchers.entity.VoucherConf;
import org.syronex.galacticvouchers.entity.wrapper.VoucherWrapper;

public class TypeVoucherWrapper extends TypeAbstract<VoucherWrapper>
{
	private static final TypeVoucherWrapper i = new TypeVoucherWrapper();
	public static TypeVoucherWrapper get() { return i; }
	private TypeVoucherWrapper()
	{
		super(VoucherWrapper.class);
	}
	
	@Override
	public VoucherWrapper read(String arg, CommandSender sender) throws MassiveException
	{
		VoucherWrapper voucher = VoucherConf.get().getVoucher(arg);
		// An unknown id stops the command with the configured invalid-voucher message instead of
		// returning null, so commands using this type receive a resolved voucher.
		if (voucher == null) throw new MassiveException().addMsg(Conf.get().msgVoucherTypeInvalid);
		return voucher;
	}
	
	@Override
	public Collection<String> getTabList(CommandSender sender, String arg)
	{
		return VoucherConf.get().getTabList();
	}
}
