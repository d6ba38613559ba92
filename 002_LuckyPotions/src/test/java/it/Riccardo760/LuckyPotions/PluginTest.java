/*
 * Starts this module's plug-in for a test and plays typed lines on it. start writes an optional
 * config.yml under a JUnit temporary plugins folder. It then builds a new Server, which prints
 * into log and loads the plug-in named by plugin.yml on the test class path. run returns the lines
 * each typed line printed. start must be called first, since server stays null until then.
 */
package it.Riccardo760.LuckyPotions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.io.TempDir;

/** Runs this module's plug-in, from the test class path, in the stand-in server. */
public abstract class PluginTest {
	/** Chances of 100 and 0 make the roll certain. */
	protected static final String CONFIG = """
			config-Version: 1.3
			InventorySlots: 20
			messages: {prefix: 'P ', guiTitle: '&6Shop', openingGUI: open, noPermission: noperm, invalidSender: sender,
			  reloadCompleted: reloaded, tooManyArgs: args, reload: hint, brewPotionWin: win, brewPotionLoss: loss,
			  bought: 'bought %luckypotion-name% for %price%', notEnoughMoney: poor, noInventorySpace: full}
			potions:
			  win: {name: '&aWin', lore: [w], slot: 1, cost: 10, winChancePercentage: 100, consoleWinCommand: 'give %player% diamond'}
			  loss: {name: Loss, lore: [l], slot: 2, cost: 20, winChancePercentage: 0, consoleWinCommand: never}
			""";
	/**
	 * JUnit gives each test a new empty folder, so no config.yml or config_old.yml carries over
	 * between tests.
	 */
	@TempDir
	protected Path plugins;
	protected final ByteArrayOutputStream log = new ByteArrayOutputStream();
	protected Server server;

	/** Enables the plug-in over this config.yml, or over no data folder when config is null. */
	protected void start(String config) throws Exception {
		if (config != null) {
			Files.createDirectories(file("config.yml").getParent());
			Files.writeString(file("config.yml"), config);
		}
		// The new server becomes the one that Bukkit's static calls reach, replacing any earlier
		// one.
		server = new Server(plugins.toFile(), new PrintStream(log, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader());
	}

	protected List<String> run(String... lines) {
		List<String> printed = new ArrayList<>();
		for (String line : lines)
			printed.addAll(server.run(line));
		return printed;
	}

	protected Path file(String name) {
		return plugins.resolve("LuckyPotions").resolve(name);
	}

	protected byte[] bundledConfig() throws IOException {
		return getClass().getResourceAsStream("/config.yml").readAllBytes();
	}
}
