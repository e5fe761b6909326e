/*
 * Holds plugin-wide settings as a MassiveCore entity whose single instance is installed with set
 * and read with get. It covers chat messages using & colour codes, the switch for confirming with
 * a second click, a log limit, and the layout and buttons of the voucher list GUI.
 */
package org.syronex.galacticvouchers.entity;

import com.massivecraft.massivecore.store.Entity;
import com.massivecraft.massivecore.util.MUtil;

import java.util.List;

import org.bukkit.Material;
import org.syronex.galacticlib.gui.configuration.Clickable;
import org.syronex.galacticlib.gui.configuration.GuiDesign;
import org.syronex.galacticlib.item.ItemStackWrapper;

public class Conf extends Entity<Conf> {
    /**
     * Null until set is called, so any get before that returns null.
     */
    private static Conf i;

    public static Conf get() {
        return i;
    }

    public static void set(Conf conf) {
        Conf.i = conf;
    }

    /*
     * MESSAGES
     */
    public String msgVoucherPermissionAlreadyGot = "&3&lVOUCHERS &8\u00c2\u00bb &cYou cannot use that voucher as you already have access to that permission.";
    public String msgVoucherTypeInvalid = "&3&lVOUCHERS &8\u00c2\u00bb &cThe voucher type you specified could not be found.";
    /**
     * Its %s is filled with the redeemed item's display name by VoucherClaimEngine.
     */
    public String msgVoucherRedeemed = "&3&lVOUCHERS &8\u00c2\u00bb &fYou have just redeemed your %s&f.";
    /**
     * Takes three format arguments.
     */
    public String msgVoucherGiven = "&3&lVOUCHERS &8\u00c2\u00bb &fYou have just given &b%s %sx %s&f Voucher(s).";
    /**
     * Sent on the first click while confirmVoucherActivation is true; the player must click again
     * within three seconds.
     */
    public String msgVoucherConfirm = "&3&lVOUCHERS &8\u00c2\u00bb &fPlease click the voucher again in order to redeem it.";
    /*
     * OTHER
     */
    public boolean confirmVoucherActivation = true;
    public int maxVoucherRedeemLogs = 20;
    /* GUIS */
    public GuiDesign voucherGui = new GuiDesign(
            "&8Voucher List",
            MUtil.map(
                    '#', new ItemStackWrapper(Material.STAINED_GLASS_PANE, 1, (short) 7, "&r"),
                    '-', new ItemStackWrapper(Material.AIR)
            ),
            MUtil.list(
                    "#########",
                    "#-------#",
                    "#-------#",
                    "#-------#",
                    "#########"
            )
    );
    /**
     * The layout has five rows of nine slots, numbered 0 to 44, with the bottom row at 36 to 44.
     * Slots 39, 40 and 41 are therefore the three centre cells of that row, sitting on the '#'
     * border panes. The '-' cells make a 7 by 3 area of 21 empty slots inside the border.
     */
    public List<Clickable> voucherButtons = MUtil.list(
            // PREV PAGE
            new Clickable(
                    39,
                    new ItemStackWrapper(
                            Material.ARROW,
                            1,
                            (short) 0,
                            "&ePrevious Page"
                    ),
                    "PREVIOUS_PAGE"
            ),
            // CURRENT PAGE
            new Clickable(
                    40,
                    new ItemStackWrapper(
                            Material.COMPASS,
                            1,
                            (short) 0,
                            "&eCurrent Page",
                            MUtil.list("&7Page {page}")
                    ),
                    "CURRENT_PAGE"
            ),
            // NEXT PAGE
            new Clickable(
                    41,
                    new ItemStackWrapper(
                            Material.ARROW,
                            1,
                            (short) 0,
                            "&eNext Page"
                    ),
                    "NEXT_PAGE"
            )
    );
}
