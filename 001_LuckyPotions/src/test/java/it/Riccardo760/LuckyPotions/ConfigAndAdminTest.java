/*
 * Tests the 001 plug-in's start-up, its handling of an outdated config.yml and its admin commands.
 * Each test starts a new server through PluginTest.start, with CONFIG or with no config. It then
 * compares the data folder with the bundled config.yml, or checks the lines the server printed.
 */
package it.Riccardo760.LuckyPotions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The 001 plug-in's start, config upgrade, reload, info and help. */
class ConfigAndAdminTest extends PluginTest {
	/**
	 * This is one string with line breaks, so the whole command list must arrive as a single
	 * message.
	 */
	private static final List<String> HELP = List.of(
			"[root] P LuckyPotions commands:\n/luckypotions\n/luckypotions reload\n/luckypotions info\n/luckypotions help");

	@Test
	void enableWritesTheDefaultConfigAndStartsMetrics() throws Exception {
		// With no data folder, the plug-in must write the bundled config.yml byte for byte.
		start(null);
		assertArrayEquals(bundledConfig(), Files.readAllBytes(file("config.yml")));
		// A bStats config under the plugins folder shows that metrics started.
		assertTrue(Files.exists(plugins.resolve("bStats/config.yml")));
		assertTrue(run("join alice 0 luckypotions.use", "alice /luckypotions").contains("  slot 11: §bDiamond Potion [§730% chance of a diamond]"));
		server.getPluginManager().disablePlugin(server.getPluginManager().getPlugin("LuckyPotions"));
		assertTrue(log.toString(StandardCharsets.UTF_8).endsWith("[INFO] LuckyPotions v1.0 by ExampleAuthor disabled successfully!\n"));
	}

	@Test
	void anOutdatedOrUnversionedConfigIsKeptAsConfigOld() throws Exception {
		// Lowering the version to 1.2 and deleting the version line must both count as outdated.
		for (String old : List.of(CONFIG.replace("1.3", "1.2"), CONFIG.replace("config-Version: 1.3", ""))) {
			// Both passes share one temporary folder, so the first pass's config_old.yml must be
			// overwritten for the second assertion to hold.
			start(old);
			assertEquals(old, Files.readString(file("config_old.yml")));
			assertArrayEquals(bundledConfig(), Files.readAllBytes(file("config.yml")));
		}
	}

	@Test
	void aCurrentConfigIsKept() throws Exception {
		start(CONFIG);
		assertEquals(CONFIG, Files.readString(file("config.yml")));
		assertTrue(Files.notExists(file("config_old.yml")));
	}

	@Test
	void reloadRereadsTheEditedConfig() throws Exception {
		start(CONFIG);
		// root holds both permissions, so both the reload and the shop answer.
		run("join root 0 luckypotions.use luckypotions.admin");
		Files.writeString(file("config.yml"), CONFIG.replace("&aWin", "&aJackpot"));
		assertEquals(List.of("[root] P reloaded"), run("root /luckypotions reload"));
		// The reopened shop shows the edited name, so reload read the file as written on disk.
		assertTrue(run("root /luckypotions").contains("  slot 1: §aJackpot [w]"));
	}

	@Test
	void reloadByTheConsoleWritesADeletedConfigAgainSilently() throws Exception {
		start(CONFIG);
		Files.delete(file("config.yml"));
		// The console gets no reply line, while a player's reload is answered with "reloaded".
		assertEquals(List.of(), run("console /luckypotions reload"));
		assertArrayEquals(bundledConfig(), Files.readAllBytes(file("config.yml")));
	}

	@Test
	void infoSendsNameVersionAndAuthor() throws Exception {
		start(CONFIG);
		run("join root 0 luckypotions.admin");
		assertEquals(List.of("[root] P LuckyPotions v1.0 by ExampleAuthor.\nTelegram: @ExampleAuthor\nDiscord: @ExampleAuthor#0000"),
				run("root /luckypotions info"));
	}

	@Test
	void helpOrAnyOtherArgumentSendsTheCommandList() throws Exception {
		start(CONFIG);
		run("join root 0 luckypotions.*");
		assertEquals(HELP, run("root /luckypotions help"));
		// An unknown argument such as "other" gives the same list as help.
		assertEquals(HELP, run("root /luckypotions other"));
	}
}
