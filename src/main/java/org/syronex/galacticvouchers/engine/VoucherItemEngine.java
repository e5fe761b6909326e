/*
 * Links voucher definitions and item stacks through an NBT string tag holding the voucher's config
 * key. getVoucherItem builds a stack from the wrapper's item template and writes the key into it.
 * getVoucherWrapper reads the tag back and looks the key up in VoucherConf.
 */
package org.syronex.galacticvouchers.engine;

import com.massivecraft.massivecore.Engine;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.syronex.galacticlib.util.NbtUtil;
import org.syronex.galacticvouchers.entity.VoucherConf;
import org.syronex.galacticvouchers.entity.wrapper.VoucherWrapper;

public class VoucherItemEngine extends Engine {
    private static final VoucherItemEngine i = new VoucherItemEngine();
    private static final String NBT_KEY_REGULAR = "VoucherKey";

    public static VoucherItemEngine get() {
        return i;
    }

    public ItemStack getVoucherItem(int amount, String key, VoucherWrapper voucherWrapper) {
        // A missing key or wrapper gives an AIR stack rather than null.
        if (key == null || voucherWrapper == null)
            return new ItemStack(Material.AIR);

        ItemStack itemStack = voucherWrapper.getVoucherItem().toItemStack();
        itemStack.setAmount(amount);

        // The result is reassigned because setKey returns the tagged stack.
        itemStack = NbtUtil.setKey(itemStack, NBT_KEY_REGULAR, key);
        return itemStack;
    }

    public VoucherWrapper getVoucherWrapper(ItemStack itemStack) {
        if (!NbtUtil.hasKey(itemStack, NBT_KEY_REGULAR))
            return null;

        // Also returns null when the tag names a key that the combined voucher map does not hold.
        return VoucherConf.get().getVoucher(NbtUtil.getKeyStringValue(itemStack, NBT_KEY_REGULAR));
    }
}
