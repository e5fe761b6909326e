/*
 * Plugin entry point. The constructor stores the instance in a static field so that get() can
 * return it. onEnableInner then activates, in one call, both configuration collections, the
 * voucher command, the redeem database, both voucher engines and the GUI engine.
 */
package org.syronex.galacticvouchers;

import com.massivecraft.massivecore.MassivePlugin;

import org.syronex.galacticlib.gui.GuiEngine;
import org.syronex.galacticvouchers.coll.ConfColl;
import org.syronex.galacticvouchers.coll.VoucherConfColl;
import org.syronex.galacticvouchers.command.VoucherCommand;
import org.syronex.galacticvouchers.database.VoucherRedeemDatabase;
import org.syronex.galacticvouchers.engine.VoucherClaimEngine;
import org.syronex.galacticvouchers.engine.VoucherItemEngine;

public class GalacticVouchers extends MassivePlugin
{
	private static GalacticVouchers i;
	public static GalacticVouchers get() { return i; }
	public GalacticVouchers()
	{
		// The static field stays null until the server constructs the plugin, so any call to get()
		// before then returns null.
		GalacticVouchers.i = this;
	}
	
	@Override
	public void onEnableInner()
	{
		this.activate(
				ConfColl.class,
				VoucherConfColl.class,
				VoucherCommand.class,
				VoucherRedeemDatabase.class,
				VoucherClaimEngine.class,
				VoucherItemEngine.class,
				GuiEngine.class
		);
	}
}
