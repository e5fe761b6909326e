/*
 * Keeps voucher definitions by key in two persisted maps, one for command vouchers and one for
 * permission vouchers. It merges them into a single transient map that every lookup reads. Loading
 * schedules the merge one server tick later, so lookups see the freshly loaded maps only after
 * that tick. getKey reverses the lookup for VoucherWrapper.getKey.
 */
package org.syronex.galacticvouchers.entity;

import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.syronex.galacticlib.item.ItemStackWrapper;
import org.syronex.galacticvouchers.GalacticVouchers;
import org.syronex.galacticvouchers.entity.wrapper.CommandVoucherWrapper;
import org.syronex.galacticvouchers.entity.wrapper.PermissionVoucherWrapper;
import org.syronex.galacticvouchers.entity.wrapper.VoucherWrapper;

public class VoucherConf extends Entity<VoucherConf> {
    /**
     * Null until set is called.
     */
    private static VoucherConf i;

    public static VoucherConf get() {
        return i;
    }

    public static void set(VoucherConf voucherConf) {
        VoucherConf.i = voucherConf;
    }

    /**
     * Transient, so it is never saved. It stays empty until the first scheduled rebuild, and
     * getVoucher returns null for every key until then.
     */
    private final transient Map<String, VoucherWrapper> combinedVouchers = new HashMap<>();
    /**
     * With random set to true, each redemption runs one of these nine commands, chosen at random,
     * not all of them.
     */
    protected Map<String, CommandVoucherWrapper> commandVoucherWrappers = MUtil.map(
            "MYSTERY_SPAWNER",
            new CommandVoucherWrapper(
                    true,
                    MUtil.list(
                            "ss give {player} cow",
                            "ss give {player} sheep",
                            "ss give {player} spider",
                            "ss give {player} zombie",
                            "ss give {player} skeleton",
                            "ss give {player} blaze",
                            "ss give {player} witch",
                            "ss give {player} irongolem",
                            "ss give {player} villager"
                    ),
                    new ItemStackWrapper(
                            Material.MOB_SPAWNER,
                            1,
                            (short) 0,
                            "&6&lMystery Spawner",
                            MUtil.list(
                                    "&7Right click to reveal a mystery",
                                    "&7spawner from one of the below:",
                                    " ",
                                    "&e* &7Cow",
                                    "&e* &7Sheep",
                                    "&e* &7Spider",
                                    "&e* &7Zombie",
                                    "&e* &7Skeleton",
                                    "&e* &7Blaze",
                                    "&e* &7Witch",
                                    "&e* &7IronGolem",
                                    "&e* &7Villager",
                                    " "
                            )
                    )
            )
    );

    /**
     * The first duration is 172,800,000 ms, which is 48 × 3,600,000 ms, or 48 hours. FEED_PERM
     * uses the constructor without a duration, so its duration stays null.
     */
    protected Map<String, PermissionVoucherWrapper> permissionVoucherWrappers = MUtil.map(
            "FEED_48HR",
            new PermissionVoucherWrapper(
                    172_800_000L,
                    "essentials.feed",
                    new ItemStackWrapper(
                            Material.PAPER,
                            1,
                            (short) 0,
                            "&6&lCommand Voucher",
                            MUtil.list(
                                    "&7Right click to redeem access",
                                    "&7to the below command:",
                                    " ",
                                    "&eCommand: &f/feed",
                                    "&eDuration: &f48 hours",
                                    " "
                            )
                    )
            ),
            "FEED_PERM",
            new PermissionVoucherWrapper(
                    "essentials.feed",
                    new ItemStackWrapper(
                            Material.PAPER,
                            1,
                            (short) 0,
                            "&6&lCommand Voucher",
                            MUtil.list(
                                    "&7Right click to redeem access",
                                    "&7to the below command:",
                                    " ",
                                    "&eCommand: &f/feed",
                                    "&eDuration: &fPermanent",
                                    " "
                            )
                    )
            )
    );

    @Override
    public VoucherConf load(VoucherConf that) {
        // The lambda reads the fields when it runs, one tick later, after super.load has filled
        // them from the loaded data. Each reload clears and rebuilds the map.
        Bukkit.getScheduler().runTaskLater(GalacticVouchers.get(), () -> {
            this.combinedVouchers.clear();
            this.combinedVouchers.putAll(this.commandVoucherWrappers);
            // Permission entries go in last, so if both maps hold the same key, the permission
            // voucher wins.
            this.combinedVouchers.putAll(this.permissionVoucherWrappers);
        }, 1L);

        return super.load(that);
    }

    public VoucherWrapper getVoucher(String key) {
        return combinedVouchers.get(key);
    }

    public String getKey(VoucherWrapper voucherWrapper) {
        // Scans a copy of the map for the first entry whose value equals the wrapper. None of the
        // wrapper classes shown override equals, so this matches by identity. Order is HashMap
        // order, so a wrapper stored under two keys may yield either key.
        Map.Entry<String, VoucherWrapper> entry = new HashMap<>(this.combinedVouchers).entrySet().stream().filter(ent -> ent.getValue().equals(voucherWrapper)).findFirst().orElse(null);
        // Null for a wrapper that is not in the combined map.
        if (entry == null) return null;
        return entry.getKey();
    }

    public List<VoucherWrapper> getVoucherWrappers() {
        // A new list each call, in HashMap order rather than config order.
        return new ArrayList<>(combinedVouchers.values());
    }

    public List<String> getTabList() {
        // The keys, suited for tab completion, as a new list in HashMap order.
        return new ArrayList<>(combinedVouchers.keySet());
    }
}
