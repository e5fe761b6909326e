/*
 * Stops voucher items from being placed as blocks and redeems them on right-click. A click
 * resolves the held item to a VoucherWrapper through VoucherItemEngine and cancels the event. It
 * then asks the wrapper whether the player may use it, and can require a second click within three
 * seconds. Finally it removes one item from the hand, logs the redemption, runs the wrapper's
 * effect and tells the player.
 */
package org.syronex.galacticvouchers.engine;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.massivecraft.massivecore.Engine;
import com.massivecraft.massivecore.mixin.MixinMessage;
import com.massivecraft.massivecore.util.InventoryUtil;
import com.massivecraft.massivecore.util.Txt;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.syronex.galacticlib.util.InvUtil;
import org.syronex.galacticvouchers.database.VoucherRedeemDatabase;
import org.syronex.galacticvouchers.entity.Conf;
import org.syronex.galacticvouchers.entity.wrapper.VoucherWrapper;

public class VoucherClaimEngine extends Engine {
    private static final VoucherClaimEngine i = new VoucherClaimEngine();

    public static VoucherClaimEngine get() {
        return i;
    }

    /**
     * One entry per player marks a pending confirmation. A second click within three seconds of
     * the first finds it and goes through; a later click finds it expired and starts the
     * confirmation again.
     */
    private final Cache<UUID, Long> voucherCache = CacheBuilder.newBuilder().expireAfterWrite(3, TimeUnit.SECONDS).build();

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        ItemStack itemStack = player.getItemInHand();

        if (InventoryUtil.isNothing(itemStack))
            return;

        VoucherWrapper voucherWrapper = VoucherItemEngine.get().getVoucherWrapper(itemStack);
        if (voucherWrapper == null) return;

        // Voucher items can be blocks, such as the MOB_SPAWNER voucher, so placing them is
        // blocked. Placements that are already cancelled never reach this handler.
        event.setCancelled(true);
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onClick(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack itemStack = player.getItemInHand();

        if (InventoryUtil.isNothing(itemStack))
            return;

        // Left clicks and physical actions leave the event untouched.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK)
            return;

        VoucherWrapper voucherWrapper = VoucherItemEngine.get().getVoucherWrapper(itemStack);
        if (voucherWrapper == null) return;

        // Cancelled before canUse, so the held item's normal use is suppressed even when the
        // voucher is refused.
        event.setCancelled(true);
        // canUse may send its own refusal message, as the permission voucher does, so nothing is
        // sent here.
        if (!voucherWrapper.canUse(player)) return;

        if (Conf.get().confirmVoucherActivation) {
            Long time = voucherCache.getIfPresent(player.getUniqueId());
            if (time == null) {
                voucherCache.put(player.getUniqueId(), System.currentTimeMillis());
                MixinMessage.get().msgOne(player, Conf.get().msgVoucherConfirm);
                return;
            }
            // Clearing the entry means the click after a redemption counts as a new first click.
            voucherCache.asMap().remove(player.getUniqueId());
        }

        // The copy keeps the item's name for the final message after the hand has been changed.
        ItemStack cloneStack = itemStack.clone();
        InvUtil.removeSingleItemInHand(player, itemStack);

        // The log entry is written before the effect runs, so it is recorded even if execute
        // fails.
        VoucherRedeemDatabase.get().addLog(player, new VoucherRedeemDatabase.LogEntry(System.currentTimeMillis(), voucherWrapper.getKey()));
        voucherWrapper.execute(player);
        MixinMessage.get().msgOne(player, Conf.get().msgVoucherRedeemed, Txt.getItemName(cloneStack));
    }
}
