/*
 * A voucher contract with its item, its key, a per-player use check and an action run for a
 * player.
 */
package org.syronex.galacticvouchers.object;

import org.bukkit.entity.Player;
import org.syronex.galacticlib.item.ItemStackWrapper;

public interface IVoucher
{
    ItemStackWrapper getVoucherItem();
    boolean canUse(Player player);
    void execute(Player player);
    String getKey();
}
