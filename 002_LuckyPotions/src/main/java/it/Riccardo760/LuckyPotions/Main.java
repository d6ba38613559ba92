/*
 * Plugin entry point that wires the shop together when enabled. It saves the default config,
 * builds the colour-coded prefix and hooks a Vault economy, stopping early if none is found. It
 * then builds the GUI, which fills Manager.map from the config. Finally, the listener and command
 * executor are registered with the same prefix and GUI.
 */
package it.Riccardo760.LuckyPotions;

import it.Riccardo760.LuckyPotions.Command.Command;
import it.Riccardo760.LuckyPotions.Listener.Listener;
import it.Riccardo760.LuckyPotions.Utils.GUI;

import java.util.logging.Level;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	// Get variables
	public static Main plugin;
	/**
	 * Stays null until setupEconomy succeeds; the listener reads balances and withdraws payments
	 * through it.
	 */
	public Economy econ = null;
	public String prefix;
	public GUI gui;

	// On enable method
	@Override
	public void onEnable() {
		plugin = this;
		Bukkit.getLogger().log(Level.INFO, "LuckyPotions {0} by SampleAuthor enabled successfully!", getDescription().getVersion());
		saveDefaultConfig();
		// The prefix is translated only once per enable, so prefix changes apply after a
		// re-enable.
		prefix = getConfig().getString("messages.prefix").replaceAll("&", "§");
		// Must run before the listener exists; the plugin disables itself when Vault is missing or
		// no Economy provider is registered.
		if (!setupEconomy()) {
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
                
		gui = new GUI(this);

		getServer().getPluginManager().registerEvents(new Listener(plugin, prefix, gui), this);
		getCommand("luckypotions").setExecutor(new Command(this, prefix, gui));

	}

	// On disable method
	@Override
	public void onDisable() {
		Bukkit.getLogger().log(Level.INFO, "LuckyPotions {0} by SampleAuthor disables successfully!", getDescription().getVersion());
	}

	/**
	 * Returns the static field set in onEnable, which is null before the first enable.
	 */
	public Main getInstance() {
		return plugin;
	}

	// Economy setup-er of Vault
	private boolean setupEconomy() {
                try {
                    if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
                        return false;
                    }
                    RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
                    if (rsp == null) {
                        return false;
                    }
                    econ = rsp.getProvider();
                    return econ != null;
                } catch (Exception e) {
                    
                        Bukkit.getLogger().info("The plugin has been disabled beacuse no economy wes found!");
                        // onDisable here only writes a log line; the caller at onEnable disables
                        // the plugin once false is returned.
                        onDisable();
                        return false;
                }
	}
}
