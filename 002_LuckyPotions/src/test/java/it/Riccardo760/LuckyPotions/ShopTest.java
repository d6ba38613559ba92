/*
 * Tests opening the shop, buying, drinking and wrong use against CONFIG. Before each test, alice
 * joins with a balance of 10 and only luckypotions.use. ShopAndSpeedTest extends this class, so
 * these tests also run there.
 */
package it.Riccardo760.LuckyPotions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Opening the shop, buying, drinking and wrong use: the 001 tests run these too. */
public class ShopTest extends PluginTest {
	@BeforeEach
	void startWithAlice() throws Exception {
		start(CONFIG);
		run("join alice 10 luckypotions.use");
	}

	@Test
	void shopOpensWithEachPotionInItsSlot() {
		// openInventory lists filled slots in index order before the plug-in's open message, so
		// the potions in slots 1 and 2 are the only entries.
		assertEquals(List.of("alice opens \"§6Shop\" (54 slots)", "  slot 1: §aWin [w]", "  slot 2: Loss [l]", "[alice] P open"),
				run("alice /luckypotions"));
	}

	@Test
	void shopIsRefusedWithoutPermissionAndToTheConsole() {
		run("join bob 10");
		assertEquals(List.of("[bob] P noperm"), run("bob /luckypotions"));
		// The console has every permission, so its refusal comes from being the console, not from
		// a missing permission.
		assertEquals(List.of("[console] P sender"), run("console /luckypotions"));
	}

	@Test
	void clickBuysThePotionWithABalanceEqualToItsCost() {
		run("alice /luckypotions");
		// A balance of 10 minus the cost of 10 leaves 0.0, so a balance equal to the cost is
		// enough. The potion lands in slot 0, the first empty slot, which the drink then reads.
		assertEquals(List.of("alice's balance: 10.0 -> 0.0", "[alice] P bought §aWin for 10.0"), run("alice click 1"));
		assertEquals(List.of("alice drinks §aWin [w]"), run("alice drink 0").subList(0, 1));
	}

	@Test
	void clickWithoutMoneyOrSpaceChangesNothing() {
		run("alice /luckypotions");
		// Slot 2 costs 20, which is more than alice's 10.
		assertEquals(List.of("[alice] P poor"), run("alice click 2"));
		assertEquals(List.of(), run("alice click 0"));
		for (int slot = 0; slot < 36; slot++)
			server.getPlayer("alice").getInventory().setItem(slot, new ItemStack(Material.POTION, 1));
		assertEquals(List.of("[alice] P full"), run("alice click 1"));
		// Slot 54 is past the 54 shop slots, so Server.click maps it to slot 0 of alice's own
		// inventory, which holds a potion. Since no "takes" line is printed, the plug-in must have
		// cancelled that click.
		assertEquals(List.of(), run("alice click 54"));
	}

	@Test
	void withoutVaultThePluginDisablesItself() {
		JavaPlugin plugin = server.getPluginManager().getPlugin("LuckyPotions");
		server.getPluginManager().disablePlugin(plugin);
		server.getPluginManager().addPlugin("Vault", null);
		server.getPluginManager().enablePlugin(plugin);
		assertFalse(plugin.isEnabled());
	}

	@Test
	void drinkingAWinningPotionRunsItsCommand() {
		run("alice /luckypotions", "alice click 1");
		assertTrue(run("alice drink 0").containsAll(List.of("[alice] P win", "server runs /give alice diamond")));
	}

	@Test
	void losingOrOrdinaryPotionsRunNoCommand() {
		run("join carol 20 luckypotions.use", "carol /luckypotions", "carol click 2");
		// An unnamed potion, printed as POTION, stands for one the shop did not sell.
		server.getPlayer("carol").getInventory().setItem(1, new ItemStack(Material.POTION, 1));
		List<String> loss = run("carol drink 0");
		assertTrue(loss.contains("[carol] P loss"));
		assertFalse(loss.stream().anyMatch(line -> line.startsWith("server runs")));
		assertEquals(List.of("carol drinks POTION"), run("carol drink 1"));
	}

	@Test
	void wrongUseGetsTooManyArgs() {
		assertEquals(List.of("[alice] P args"), run("alice /luckypotions reload"));
		assertEquals(List.of("[console] P args"), run("console /luckypotions reload now"));
	}
}
