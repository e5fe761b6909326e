/*
 * Singleton configuration collection that holds the VoucherConf entity under the
 * galacticvouchers_vouchers identifier.
 */
package org.syronex.galacticvouchers.coll;

import org.syronex.galacticlib.coll.ConfigurationColl;
import org.syronex.galacticvouchers.entity.VoucherConf;

public class VoucherConfColl extends ConfigurationColl<VoucherConf>
{
	private static final VoucherConfColl i = new VoucherConfColl();
	public static VoucherConfColl get() { return i; }
	private VoucherConfColl()
	{
		super("galacticvouchers_vouchers", VoucherConf.class);
	}
}
