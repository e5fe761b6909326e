/*
 * Base for all vouchers: it holds the item template and finds its key by reverse lookup in
 * VoucherConf rather than storing it. Each getKey call therefore scans the combined map, and
 * returns null for a wrapper that is not registered there. Subclasses supply canUse and execute.
 */
package org.syronex.galacticvouchers.entity.wrapper;

import org.syronex.galacticlib.item.ItemStackWrapper;
import org.syronex.galacticvouchers.entity.VoucherConf;
import org.syronex.galacticvouchers.object.IVoucher;

public abstract class VoucherWrapper implements IVoucher {
    private final ItemStackWrapper voucherItem;

    public VoucherWrapper(ItemStackWrapper itemStackWrapper) {
        this.voucherItem = itemStackWrapper;
    }

    @Override
    public ItemStackWrapper getVoucherItem() {
        return voucherItem;
    }

    @Override
    public String getKey() {
        return VoucherConf.get().getKey(this);
    }
}
