/*
 * Tests the 002 plug-in's start, its reload and its reply to an unknown argument. Its reload logs
 * a disable and then an enable before replying. Afterwards the shop must show the edited config
 * and still sell through a single listener.
 */
package it.Riccardo760.LuckyPotions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The 002 plug-in's start, reload and hint. */
class AdminTest extends PluginTest {
	@Test
	void enableWritesTheDefaultConfigAndDisableLogs() throws Exception {
		start(null);
		assertArrayEquals(bundledConfig(), Files.readAllBytes(file("config.yml")));
		assertTrue(run("join alice 0 luckypotions.use", "alice /luckypotions").contains("  slot 11: §bDiamond Potion [§730% chance of a diamond]"));
		server.getPluginManager().disablePlugin(server.getPluginManager().getPlugin("LuckyPotions"));
		assertTrue(log.toString(StandardCharsets.UTF_8).endsWith("[INFO] LuckyPotions 1.0 by SampleAuthor disables successfully!\n"));
	}

	@Test
	void reloadEnablesAgainWithTheEditedConfigAndOneListener() throws Exception {
		start(CONFIG);
		// A balance of 10 lets root buy the potion that costs 10 after the reload.
		run("join root 10 luckypotions.use luckypotions.admin");
		Files.writeString(file("config.yml"), CONFIG.replace("&aWin", "&aJackpot"));
		assertEquals(List.of("[INFO] LuckyPotions 1.0 by SampleAuthor disables successfully!",
				"[INFO] LuckyPotions 1.0 by SampleAuthor enabled successfully!", "[root] P reloaded"), run("root /luckypotions reload"));
		assertTrue(run("root /luckypotions").contains("  slot 1: §aJackpot [w]"));
		// A balance of 10 minus the cost of 10 leaves 0.0. Getting exactly these two lines shows
		// the click was handled once, so no listener from before the reload still answers.
		assertEquals(List.of("root's balance: 10.0 -> 0.0", "[root] P bought §aJackpot for 10.0"), run("root click 1"));
	}

	@Test
	void anyOtherArgumentSendsTheReloadHint() throws Exception {
		start(CONFIG);
		run("join root 0 luckypotions.*");
		// help is not treated as a command here: the reply is the reload hint, which is CONFIG's
		// "reload" message.
		assertEquals(List.of("[root] P hint"), run("root /luckypotions help"));
	}
}
