/*
 * A voucher whose effect is running console commands with {player} replaced by the redeeming
 * player's name. It runs either every command in list order or one command picked at random.
 */
package org.syronex.galacticvouchers.entity.wrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.syronex.galacticlib.item.ItemStackWrapper;

public class CommandVoucherWrapper extends VoucherWrapper {
    private final List<String> commandsToExecute;
    private final boolean randomCommand;

    public CommandVoucherWrapper(List<String> commandsToExecute, ItemStackWrapper itemStackWrapper) {
        // This constructor runs every command, not a random one.
        this(false, commandsToExecute, itemStackWrapper);
    }

    public CommandVoucherWrapper(boolean randomCommand, List<String> commandsToExecute, ItemStackWrapper itemStackWrapper) {
        super(itemStackWrapper);
        this.randomCommand = randomCommand;
        this.commandsToExecute = commandsToExecute;
    }

    @Override
    public boolean canUse(Player player) {
        // Command vouchers never refuse a player.
        return true;
    }

    @Override
    public void execute(Player player) {
        if (randomCommand) {
            // nextInt(size) picks an index from 0 to size - 1; an empty list makes it throw
            // IllegalArgumentException.
            String command = commandsToExecute.get(ThreadLocalRandom.current().nextInt(this.commandsToExecute.size()));
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName()));
        } else {
            // Iterates over a copy of the list and dispatches each command from the console in
            // order.
            new ArrayList<>(this.commandsToExecute).forEach(command -> Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replace("{player}", player.getName())));
        }
    }
}
