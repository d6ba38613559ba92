/*
 * Stand-in (stubs/) for the game server: started with a plug-in jar, it enables the plug-in as a server
 * does, plays the typed lines of standard input (README) and prints what players and the console see.
 * Vault and Essentials are present, with an in-memory economy as Vault's Economy service.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File pluginsFolder;
	private final PrintStream out;
	private final List<String> output = new ArrayList<>();
	private final Logger logger = new Logger("Server", null) {
		@Override
		public void log(LogRecord record) {
			print("[" + record.getLevel() + "] " + new SimpleFormatter().formatMessage(record)
					+ (record.getThrown() == null ? "" : ": " + record.getThrown()));
		}
	};
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Double> balances = new HashMap<>();

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.server = this;
		pluginManager.addPlugin("Vault", new JavaPlugin());
		pluginManager.addPlugin("Essentials", new JavaPlugin());
		servicesManager.register(Economy.class, new Economy() {
			@Override
			public double getBalance(Player player) {
				return balances.get(player.getName());
			}

			@Override
			public void withdrawPlayer(Player player, double amount) {
				double before = getBalance(player);
				balances.put(player.getName(), before - amount);
				print(player.getName() + "'s balance: " + before + " -> " + (before - amount));
			}
		});
	}

	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("Usage: java -jar stubs-1.0-server.jar PLUGIN.jar < typed lines");
			return;
		}
		Server server = new Server(new File("plugins"),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		JavaPlugin plugin = server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() },
				Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
			try {
				server.run(line);
			} catch (RuntimeException e) {
				server.logger.log(Level.SEVERE, "Could not run \"" + line + "\"", e);
			}
		server.pluginManager.disablePlugin(plugin);
	}

	/** Reads plugin.yml through the loader, makes its main class and enables it. */
	public JavaPlugin load(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		description.getCommands().forEach(name -> commands.put(name, new Command(name)));
		pluginManager.addPlugin(description.getName(), plugin);
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	/** Plays one typed line and returns the lines it printed. */
	public List<String> run(String line) {
		int start = output.size();
		String[] words = line.trim().split("\\s+");
		if (words.length >= 3 && words[0].equals("join")) {
			players.put(words[1], new Player(words[1], Set.copyOf(Arrays.asList(words).subList(3, words.length))));
			balances.put(words[1], Double.parseDouble(words[2]));
			print(words[1] + " joins with a balance of " + balances.get(words[1]));
		} else if (words.length >= 2 && words[1].startsWith("/")) {
			dispatchCommand(words[0].equals("console") ? console : getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
		} else if (words.length == 3 && words[1].equals("click")) {
			click(getPlayer(words[0]), Integer.parseInt(words[2]));
		} else if (words.length == 3 && words[1].equals("drink")) {
			drink(getPlayer(words[0]), Integer.parseInt(words[2]));
		} else if (!line.isBlank()) {
			print("Unknown line: " + line);
		}
		return new ArrayList<>(output.subList(start, output.size()));
	}

	public Player getPlayer(String name) {
		if (!players.containsKey(name))
			throw new IllegalArgumentException("no player " + name + " has joined");
		return players.get(name);
	}

	/** Without an open inventory the player clicks in their own; an uncancelled click takes the item. */
	private void click(Player player, int slot) {
		Inventory top = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory();
		Inventory clicked = slot < top.getSize() ? top : player.getInventory();
		int index = slot < top.getSize() ? slot : slot - top.getSize();
		ItemStack item = clicked.getItem(index);
		InventoryClickEvent event = new InventoryClickEvent(player, top, clicked, item);
		pluginManager.callEvent(event);
		if (!event.isCancelled() && item != null) {
			clicked.setItem(index, null);
			print(player.getName() + " takes " + item + " from slot " + slot);
		}
	}

	/** A drunk item is used up. */
	private void drink(Player player, int slot) {
		ItemStack item = player.getInventory().getItem(slot);
		if (item != null) {
			print(player.getName() + " drinks " + item);
			// This consume event cannot be cancelled, so the item is always used up; Bukkit's
			// PlayerItemConsumeEvent is cancellable.
			pluginManager.callEvent(new PlayerItemConsumeEvent(player, item));
			player.getInventory().setItem(slot, null);
		}
	}

	/** A plug-in's command goes to its executor; any other is reported as run by the server. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			print("server runs /" + commandLine);
			return true;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void print(String line) {
		output.add(line);
		out.println(line);
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}
}
