/*
 * A voucher that grants one permission through the LuckPerms integration, either for a duration in
 * milliseconds or, with the two-argument constructor, with the duration left null. It refuses
 * players who already have the permission and tells them why.
 */
package org.syronex.galacticvouchers.entity.wrapper;

import com.massivecraft.massivecore.mixin.MixinMessage;

import org.bukkit.entity.Player;
import org.syronex.galacticlib.integration.luckperms.IntegrationLuckPerms;
import org.syronex.galacticlib.item.ItemStackWrapper;
import org.syronex.galacticvouchers.entity.Conf;

public class PermissionVoucherWrapper extends VoucherWrapper {
    private final String permission;
    /**
     * Null when built without a duration; passed unchanged to givePermission.
     */
    private Long permissionDurationMs;

    public PermissionVoucherWrapper(String permission, ItemStackWrapper voucherItem) {
        super(voucherItem);

        this.permission = permission;
    }

    public PermissionVoucherWrapper(long permissionDurationMs, String permission, ItemStackWrapper itemStackWrapper) {
        super(itemStackWrapper);

        this.permission = permission;
        this.permissionDurationMs = permissionDurationMs;
    }

    @Override
    public boolean canUse(Player player) {
        boolean hasPerm = IntegrationLuckPerms.get().hasPermission(player, this.permission);

        // canUse sends the refusal message itself, so its caller only checks the result.
        if (hasPerm)
            MixinMessage.get().msgOne(player, Conf.get().msgVoucherPermissionAlreadyGot);

        return !hasPerm;
    }

    @Override
    public void execute(Player player) {
        IntegrationLuckPerms.get().givePermission(player, this.permission, this.permissionDurationMs);
    }
}
