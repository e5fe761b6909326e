/*
 * Drives the voucher plug-in end to end through the Main harness: before each test a new folder
 * under target/servers gets a freshly enabled server with Steve joined, then each test feeds
 * console lines to handle or fires events directly. Checks read back the last message a sender
 * got, item stacks, permissions and the redeem log, whose callback answers answer() collects.
 * restart() re-enables in the same folder, so files written by one start are read by the next.
 */
package org.syronex.galacticvouchers;

import static org.bukkit.craftbukkit.Main.handle;
import static org.junit.jupiter.api.Assertions.*;

import com.massivecraft.massivecore.util.Txt;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.syronex.galacticlib.util.Callback;
import org.syronex.galacticvouchers.api.VoucherAPI;
import org.syronex.galacticvouchers.database.VoucherRedeemDatabase;
import org.syronex.galacticvouchers.database.VoucherRedeemDatabase.LogEntry;
import org.syronex.galacticvouchers.engine.VoucherItemEngine;
import org.syronex.galacticvouchers.entity.Conf;
import org.syronex.galacticvouchers.entity.VoucherConf;
import org.syronex.galacticvouchers.object.IClaimLog;

// Each job as the start runs it, on the stand-in server.
class VoucherJobsTest
{
	/**
	 * One folder per test, kept across restart() so the plug-in's data files persist between
	 * starts.
	 */
	private File server;
	/**
	 * Fetched again on each restart, because enable resets the server and the join creates a new
	 * Player.
	 */
	private Player steve;
	
	@BeforeEach
	void start() throws Exception
	{
		// createTempDirectory adds a unique suffix, so each test starts with no plug-in data at
		// all.
		this.server = Files.createTempDirectory(Files.createDirectories(Paths.get("target/servers")), "server").toFile();
		this.restart();
	}
	
	private void restart() throws Exception
	{
		Main.enable(this.server);
		handle("join Steve");
		this.steve = Bukkit.getPlayerExact("Steve");
	}
	
	/**
	 * Newest message only; a sender with no messages gives index -1 here and the list throws.
	 */
	private static String last(CommandSender sender)
	{
		return sender.getMessages().get(sender.getMessages().size() - 1);
	}
	
	/**
	 * The query must call back before it returns, exactly once: a deferred answer or a second one
	 * fails assertEquals(1, ...).
	 */
	private <T> T answer(Consumer<Callback<T>> query)
	{
		List<T> answers = new ArrayList<>();
		query.accept(answers::add);
		assertEquals(1, answers.size());
		return answers.get(0);
	}
	
	/**
	 * Two right-clicks, since a voucher asks for confirmation on the first and is redeemed on the
	 * second.
	 */
	private static void redeem(String player)
	{
		handle("click " + player);
		handle("click " + player);
	}
	
	@Test
	void startWritesConfigAndNextStartUsesEditedFiles() throws Exception
	{
		Path data = this.server.toPath().resolve("plugins/GalacticVouchers");
		assertTrue(Files.exists(data.resolve("voucher-redeem.db")));
		// Both generated JSON files get a message text changed and the FEED_PERM key renamed to
		// FLY_PERM, so the next start can only pass by reading them back.
		for (Path file : Arrays.asList(data.resolve("galacticvouchers_conf.json"), data.resolve("galacticvouchers_vouchers.json")))
		{
			Files.write(file, new String(Files.readAllBytes(file), "UTF-8").replace("could not be found", "is unknown").replace("\"FEED_PERM\"", "\"FLY_PERM\"").getBytes("UTF-8"));
		}
		this.restart();
		
		// FEED_PERM no longer exists after the rename, so the reply is the edited unknown-type
		// message.
		handle("voucher give Steve FEED_PERM");
		assertTrue(last(Bukkit.getConsoleSender()).endsWith("is unknown."));
		handle("voucher give Steve FLY_PERM");
		assertEquals("FLY_PERM", VoucherItemEngine.get().getVoucherWrapper(this.steve.getInventory().getItem(0)).getKey());
	}
	
	@Test
	void giveHandsTaggedVouchersToAdminsOnly()
	{
		// Steve lacks galacticvouchers.admin at first, so the requirement's error is his last
		// message.
		handle("as Steve voucher give Steve FEED_PERM");
		assertEquals(Txt.parse("&cYou don't have permission to do that."), last(this.steve));
		
		handle("lp user Steve permission set galacticvouchers.admin true");
		// Amount 2 lands as one stack in slot 0, and that stack must map back to the very voucher
		// object the config holds (assertSame).
		handle("as Steve voucher give Steve FEED_PERM 2");
		ItemStack item = this.steve.getInventory().getItem(0);
		assertEquals(2, item.getAmount());
		assertSame(VoucherConf.get().getVoucher("FEED_PERM"), VoucherItemEngine.get().getVoucherWrapper(item));
		assertEquals(Txt.parse(Conf.get().msgVoucherGiven, "Steve", "2", Txt.getItemName(item)), last(this.steve));
		// The third argument completes voucher keys by the typed prefix.
		assertEquals(Arrays.asList("FEED_PERM"), Bukkit.tabComplete(this.steve, "voucher give Steve FEED_P"));
		
		handle("voucher give Steve NOPE");
		assertEquals(Txt.parse(Conf.get().msgVoucherTypeInvalid), last(Bukkit.getConsoleSender()));
	}
	
	@Test
	void commandVoucherRedeemsOnTheSecondClick()
	{
		handle("voucher give Steve MYSTERY_SPAWNER 2");
		// Placing while holding the voucher is cancelled; plain paper at the end shows the block
		// is not cancelled for other items.
		assertTrue(Bukkit.callEvent(new BlockPlaceEvent(this.steve)).isCancelled());
		// The first click only asks to confirm, so the amount stays 2.
		handle("click Steve");
		assertEquals(Txt.parse(Conf.get().msgVoucherConfirm), last(this.steve));
		assertEquals(2, this.steve.getItemInHand().getAmount());
		
		handle("click Steve");
		assertEquals(1, this.steve.getItemInHand().getAmount());
		// The console runs the voucher's ss command; nothing registers ss here, so the echo shows
		// which of the listed mob types was drawn.
		assertTrue(last(Bukkit.getConsoleSender()).matches("Unknown command: ss give Steve (cow|sheep|spider|zombie|skeleton|blaze|witch|irongolem|villager)"));
		assertEquals(Txt.parse(Conf.get().msgVoucherRedeemed, Txt.getItemName(this.steve.getItemInHand())), last(this.steve));
		// The redeem is logged under the voucher's id and read back through the API's callback.
		assertEquals("MYSTERY_SPAWNER", this.<List<IClaimLog>>answer(callback -> VoucherAPI.getLogs(this.steve, callback)).get(0).getVoucherId());
		
		this.steve.setItemInHand(new ItemStack(Material.PAPER));
		assertFalse(Bukkit.callEvent(new BlockPlaceEvent(this.steve)).isCancelled());
	}
	
	@Test
	void permissionVoucherGrantsItOnceForGoodOrForItsDuration()
	{
		handle("voucher give Steve FEED_PERM 2");
		redeem("Steve");
		assertTrue(this.steve.hasPermission("essentials.feed"));
		// A third click on the remaining FEED_PERM voucher is refused because Steve already has
		// the permission, and nothing is consumed (amount stays 1).
		handle("click Steve");
		assertEquals(Txt.parse(Conf.get().msgVoucherPermissionAlreadyGot), last(this.steve));
		assertEquals(1, this.steve.getItemInHand().getAmount());
		
		handle("join Alex");
		handle("voucher give Alex FEED_48HR");
		redeem("Alex");
		assertTrue(Bukkit.getPlayerExact("Alex").hasPermission("essentials.feed"));
		// FEED_48HR grants it for a time: 48 × 3600 = 172800 seconds, which the LuckPerms command
		// echoes to the console.
		assertEquals("[LP] Set essentials.feed to true for Alex for 172800s", last(Bukkit.getConsoleSender()));
	}
	
	@Test
	void listGuiHandsOutRedeemableVouchersToPlayersOnly()
	{
		// The console fails the player-only requirement.
		handle("voucher list");
		assertEquals(Txt.parse("&cThis command can only be used by ingame players."), last(Bukkit.getConsoleSender()));
		
		handle("lp user Steve permission set galacticvouchers.admin true");
		handle("as Steve voucher list");
		Inventory gui = this.steve.getOpenInventory();
		// The list GUI has 45 slots (5 rows of 9), page lore on slot 40 and slot 13 left empty.
		assertEquals(Arrays.asList(45, Txt.parse("&7Page 1"), Material.AIR), Arrays.asList(gui.getSize(), gui.getItem(40).getItemMeta().getLore().get(0), gui.getItem(13).getType()));
		// The test does not assume which of slots 10 to 12 shows the spawner voucher; if neither
		// 10 nor 11 does, it takes 12 unchecked.
		int spawnerSlot = gui.getItem(10).getType() == Material.MOB_SPAWNER ? 10 : gui.getItem(11).getType() == Material.MOB_SPAWNER ? 11 : 12;
		
		// The click is cancelled yet must leave Steve holding that voucher, since the two clicks
		// after it redeem it under the GUI item's name.
		assertTrue(Bukkit.callEvent(new InventoryClickEvent(gui, spawnerSlot)).isCancelled());
		redeem("Steve");
		assertEquals(Txt.parse(Conf.get().msgVoucherRedeemed, Txt.getItemName(gui.getItem(spawnerSlot))), last(this.steve));
	}
	
	@Test
	void logShowsRedeemsNewestFirstAndKeepsTheNewest()
	{
		handle("lp user Steve permission set galacticvouchers.admin true");
		// Small millisecond times keep the order plain: 2000 is newer than 1000.
		VoucherRedeemDatabase.get().addLog(this.steve, new LogEntry(1000, "FEED_PERM"));
		VoucherRedeemDatabase.get().addLog(this.steve, new LogEntry(2000, "MYSTERY_SPAWNER"));
		handle("as Steve voucher log");
		List<String> messages = this.steve.getMessages();
		assertTrue(messages.get(messages.size() - 2).contains("Mystery Spawner\u00a7f voucher. [tooltip: \u00a7a"));
		assertTrue(last(this.steve).contains("Command Voucher\u00a7f voucher. [tooltip: "));
		handle("join Alex");
		handle("as Steve voucher log 1 Alex");
		// Alex has no logs, so the pager finds zero pages.
		assertEquals(Txt.parse("&eSorry. No Pages available."), last(this.steve));
		
		// With the cap lowered to 2, a third log must push out the oldest (1000); the tick lets
		// scheduled work run before the read.
		Conf.get().maxVoucherRedeemLogs = 2;
		VoucherRedeemDatabase.get().addLog(this.steve, new LogEntry(3000, "FEED_48HR"));
		Bukkit.getScheduler().tick();
		List<LogEntry> logs = answer(callback -> VoucherRedeemDatabase.get().getLogs(this.steve, callback));
		// Left are 2000 and 3000, oldest first in the database's order, the reverse of what the
		// log command prints.
		assertEquals(Arrays.asList(2000L, 3000L), Arrays.asList(logs.get(0).getTimeMs(), logs.get(1).getTimeMs()));
	}
	
	@Test
	void apiAnswersFromConfigAndDatabase()
	{
		assertSame(VoucherConf.get().getVoucher("FEED_PERM"), VoucherAPI.getVoucher("FEED_PERM"));
		// The default config holds three vouchers, the keys used across these tests.
		assertEquals(3, VoucherAPI.getVouchers().size());
		VoucherRedeemDatabase.get().addLog(this.steve, new LogEntry(1000, "FEED_PERM"));
		VoucherRedeemDatabase.get().addLog(this.steve, new LogEntry(2000, "FEED_48HR"));
		assertEquals("FEED_48HR", this.<IClaimLog>answer(callback -> VoucherAPI.getLog(this.steve, 2000, callback)).getVoucherId());
		// getLog matches the exact time; 3000 matches no entry, so the callback gets null, still
		// exactly once.
		assertNull(this.<IClaimLog>answer(callback -> VoucherAPI.getLog(this.steve, 3000, callback)));
	}
}
