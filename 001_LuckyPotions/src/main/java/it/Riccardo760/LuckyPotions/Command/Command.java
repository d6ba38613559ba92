/*
 * Handles the luckypotions command. With no arguments, a player holding luckypotions.use gets the
 * shop inventory built by GUI. With one argument, holders of luckypotions.admin or luckypotions.*
 * can reload the configuration, show plugin info or print the command list. Every reply goes
 * through sendMsg, which takes its text from the shared Main.config.
 */
package it.Riccardo760.LuckyPotions.Command;

import it.Riccardo760.LuckyPotions.Main;
import it.Riccardo760.LuckyPotions.Utils.GUI;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Command implements CommandExecutor {
	private String cmdList = "LuckyPotions commands:" + "\n/luckypotions" + "\n/luckypotions reload" + "\n/luckypotions info" + "\n/luckypotions help";

	@Override
	public boolean onCommand(CommandSender cs, org.bukkit.command.Command cmnd, final String label, String[] args) {
		if (cmnd.getName().equalsIgnoreCase("LuckyPotions")) {
			if (args.length == 0) {
				if (cs instanceof Player) {
					final Player p = (Player) cs;
					if (p.hasPermission("luckypotions.use")) {
						p.openInventory(GUI.getInventory());
						this.sendMsg(p, Main.config.getString("messages.openingGUI"));
					} else
						this.sendMsg(p, Main.config.getString("messages.noPermission"));
				} else
					this.sendMsg(cs, Main.config.getString("messages.invalidSender"));
			} else if (args.length == 1) {
				if (cs.hasPermission("luckypotions.admin") || cs.hasPermission("luckypotions.*")) {
					if (args[0].equalsIgnoreCase("reload")) {
						// The default file is written first in case config.yml was deleted, then
						// the file is reloaded. Main.config and Main.prefix are reassigned
						// afterwards because the listener and GUI read those static fields rather
						// than the plugin's own config.
						Main.plugin.saveDefaultConfig();
						Main.plugin.reloadConfig();
						Main.config = Main.plugin.getConfig();
						Main.prefix = Main.config.getString("messages.prefix").replaceAll("&", "§");
						if (!(cs instanceof ConsoleCommandSender))
							this.sendMsg(cs, Main.config.getString("messages.reloadCompleted"));
					} else if (args[0].equalsIgnoreCase("info")) {
						this.sendMsg(cs,
								Main.plugin.getDescription().getName() + " v" + Main.plugin.getDescription().getVersion()
								+ " by ExampleAuthor.\nTelegram: @ExampleAuthor\nDiscord: @ExampleAuthor#0000");
					} else if (args[0].equalsIgnoreCase("help")) {
						this.sendMsg(cs, cmdList);
					} else {
						// Any other single argument falls back to the same command list as help.
						this.sendMsg(cs, cmdList);
					}
				} else {
					this.sendMsg(cs, Main.config.getString("messages.tooManyArgs"));
				}
			} else
				this.sendMsg(cs, Main.config.getString("messages.tooManyArgs"));
		}
		return true;
	}

	public void sendMsg(CommandSender cs, String msg) {
		// An empty configured message is skipped, so a message can be silenced by setting it to an
		// empty string. Otherwise the prefix is added and & colour codes become § codes.
		if (!msg.equals(""))
			cs.sendMessage(Main.prefix + msg.replaceAll("&", "§"));
	}
}
