/*
 * Builds a paged inventory menu for one player that lists the voucher wrappers from the voucher
 * configuration, each shown by its voucher item, alongside buttons from the main configuration.
 * Clicking a listed voucher gives that player a new voucher item for it.
 */
package org.syronex.galacticvouchers.gui;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.syronex.galacticlib.gui.IGuiClick;
import org.syronex.galacticlib.gui.configuration.Clickable;
import org.syronex.galacticlib.gui.types.PageGui;
import org.syronex.galacticlib.util.InvUtil;
import org.syronex.galacticvouchers.engine.VoucherItemEngine;
import org.syronex.galacticvouchers.entity.Conf;
import org.syronex.galacticvouchers.entity.VoucherConf;
import org.syronex.galacticvouchers.entity.wrapper.VoucherWrapper;

public class VoucherGui extends PageGui<VoucherWrapper>
{
    public VoucherGui(Player player)
    {
        super(player, Conf.get().voucherGui);
    }

    public long getRefreshTicks()
    {
        return 0L;
    }

    public List<Clickable> getClickables()
    {
        // A fresh list copy is returned, so changes made by the caller do not alter the configured
        // button list.
        return new ArrayList<>(Conf.get().voucherButtons);
    }

    public List<VoucherWrapper> getCompleteList()
    {
        return VoucherConf.get().getVoucherWrappers();
    }

    @Override
    public ItemStack getItemStack(int page, VoucherWrapper voucherWrapper)
    {
        return voucherWrapper.getVoucherItem().toItemStack();
    }

    @Override
    public IGuiClick getGuiClick(int page, VoucherWrapper voucherWrapper)
    {
        // Each click builds a new item from the wrapper and its key, called with 1, rather than
        // reusing the display stack, then hands it to the viewing player.
        return event -> InvUtil.giveItemStack(player, VoucherItemEngine.get().getVoucherItem(1, voucherWrapper.getKey(), voucherWrapper));
    }
}
