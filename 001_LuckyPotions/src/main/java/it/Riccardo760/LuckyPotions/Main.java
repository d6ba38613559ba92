/*
 * Plugin entry point that holds the shared static state other classes read: the plugin instance,
 * the active configuration and the colour-translated message prefix, plus the Vault economy.
 * Enabling disables the plugin when Vault, Essentials or an economy provider is missing. Otherwise
 * it starts metrics, loads or replaces config.yml, builds the shop inventory and registers the
 * listener and command executor.
 */
package it.Riccardo760.LuckyPotions;

import it.Riccardo760.LuckyPotions.Command.Command;
import it.Riccardo760.LuckyPotions.Listener.Listener;
import it.Riccardo760.LuckyPotions.Utils.GUI;
import org.bstats.bukkit.Metrics;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main plugin;
	public Economy econ = null;
	public static String prefix;
	public static FileConfiguration config;
	public static double VERSION = 1.3;
	public YamlConfiguration configYML;

	@Override
	public void onEnable() {
		// Set first because GUI, the listener and the command reach the plugin through this static
		// field.
		plugin = this;
		Bukkit.getLogger().log(Level.INFO, "LuckyPotions v{0} by ExampleAuthor enabled successfully!", this.getDescription().getVersion());
		if (!this.setupEconomy()) {
			Bukkit.getLogger().info("[LuckyPotions] Please be sure that Essentials and Vault are installed.");
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		loadMetrics();
		loadConfigFiles();
		prefix = this.getConfig().getString("messages.prefix").replaceAll("&", "§");
		// Built once here so Manager.map is filled before any click or consume event. This call
		// also sets Main.config from getConfig().
		GUI.getInventory();
		this.setupEconomy();
		this.getServer().getPluginManager().registerEvents(new Listener(), this);
		this.getCommand("luckypotions").setExecutor(new Command());
	}

	@Override
	public void onDisable() {
		Bukkit.getLogger().log(Level.INFO, "LuckyPotions v{0} by ExampleAuthor disabled successfully!", this.getDescription().getVersion());
	}

	public void loadConfigFiles() {
		try {
			File configFile = new File(this.getDataFolder(), "config.yml");
			this.configYML = YamlConfiguration.loadConfiguration(configFile);
			if (configFile.exists()) {
				// A missing config-Version key reads as 0 and is treated as outdated. For example,
				// a file at 1.2 against VERSION 1.3 is copied to config_old.yml, deleted and
				// replaced by the default.
				double v = configYML.getDouble("config-Version");
				// Outdated config: keep a backup copy and write the default one
				if (v != VERSION) {
					Files.copy(configFile.toPath(), Paths.get(this.getDataFolder() + "/config_old.yml"),
							StandardCopyOption.REPLACE_EXISTING);
					if (configFile.delete()) {
						this.saveDefaultConfig();
						Bukkit.getLogger().info(
								"[LuckyPotions] LATEST config.yml VERSION CREATED SUCCESSFULLY, PLEASE CHECK THE PLUGIN FOLDER TO COPY THE OLD CONFIGURATION.");
					}
				} else {
					config = this.configYML;
				}
			} else {
				this.saveDefaultConfig();
				config = this.getConfig();
			}
		} catch (Exception e) {
			Bukkit.getLogger().log(Level.WARNING, "[LuckyPotions] Could not update config.yml", e);
		}
	}

	private void loadMetrics() {
		new Metrics(this, 10775);
	}

	private boolean setupEconomy() {
		try {
			// Vault and Essentials must both be present, and an Economy provider must be
			// registered. Any exception also counts as failure.
			if (Bukkit.getPluginManager().getPlugin("Vault") == null)
				return false;
			if (Bukkit.getPluginManager().getPlugin("Essentials") == null)
				return false;
			RegisteredServiceProvider<Economy> rsp = this.getServer().getServicesManager()
					.getRegistration(Economy.class);
			if (rsp == null)
				return false;
			this.econ = rsp.getProvider();
			return (this.econ != null);
		} catch (Exception e) {
			return false;
		}
	}
}
