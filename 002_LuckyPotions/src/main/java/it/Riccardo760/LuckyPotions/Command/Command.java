/*
 * Handles the LuckyPotions command. With no arguments, a permitted player gets the shop GUI; with
 * one argument, an admin can reload. Reload rereads the config, then disables and re-enables the
 * plugin so onEnable rebuilds everything. Every reply goes through sendMsg, using text from the
 * config's messages section.
 */
package it.Riccardo760.LuckyPotions.Command;

import it.Riccardo760.LuckyPotions.Main;
import it.Riccardo760.LuckyPotions.Utils.GUI;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {

	private final Main plugin;
	private final FileConfiguration config;
	private final String prefix;
	private final GUI gui;

	public Command(Main plugin, String prefix, GUI gui) {
		this.plugin = plugin;
		config = plugin.getConfig();
		this.prefix = prefix;
		this.gui = gui;
	}

	@Override
	public boolean onCommand(CommandSender cs, org.bukkit.command.Command cmnd, String label, String[] args) {
		if(cmnd.getName().equalsIgnoreCase("LuckyPotions")) { // Change command here even inside the plugin.yml
			if(args.length == 0) {
				if(cs instanceof Player) { // Check if the sender is a Player
					Player p = (Player) cs;
					if(p.hasPermission("luckypotions.use")) {
						// Each call returns the same Inventory object, so all players view one
						// shared GUI.
						p.openInventory(gui.getInventory()); 
						sendMsg(p, config.getString("messages.openingGUI"));
					}else { // No permission, so send the noPermission message
						sendMsg(p, config.getString("messages.noPermission"));
					}
				}else { // Not a Player
					sendMsg(cs, config.getString("messages.invalidSender"));
				}
			}else if(args.length == 1) {
				// Senders without either admin permission get the tooManyArgs message for any
				// single argument.
				if(cs.hasPermission("luckypotions.admin") || cs.hasPermission("luckypotions.*")) {
					if(args[0].equalsIgnoreCase("reload")) {
						plugin.reloadConfig();
						plugin.getServer().getPluginManager().disablePlugin(plugin);
						plugin.getServer().getPluginManager().enablePlugin(plugin);
						sendMsg(cs, config.getString("messages.reloadCompleted"));
					}else {
						sendMsg(cs, config.getString("messages.reload"));
					}
				}else {
					sendMsg(cs, config.getString("messages.tooManyArgs"));
				}
			}else {
				sendMsg(cs, config.getString("messages.tooManyArgs"));
			}
		}
		// Always true, so Bukkit never shows the plugin.yml usage text.
		return true;
	}

	public void sendMsg(CommandSender cs, String msg) {
		// An empty configured message sends nothing, and & codes become section-sign colour codes.
		if(!msg.equals("")) {
			cs.sendMessage(prefix + msg.replaceAll("&", "§"));
		}
	}
}
