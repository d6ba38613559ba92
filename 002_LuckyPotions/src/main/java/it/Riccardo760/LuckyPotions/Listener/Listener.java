package it.Riccardo760.LuckyPotions.Listener;

import it.Riccardo760.LuckyPotions.Main;
import it.Riccardo760.LuckyPotions.Manager.Manager;
import it.Riccardo760.LuckyPotions.Utils.GUI;
import it.Riccardo760.LuckyPotions.Utils.Potion;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Listener implements org.bukkit.event.Listener {

	private final Main plugin;
	private final String prefix;
	private final FileConfiguration config;
	private final GUI gui;

	public Listener(Main plugin, String prefix, GUI gui) {
		this.plugin = plugin;
		this.prefix = prefix;
		this.gui = gui;
		config = plugin.getConfig();
	}

	// Event that listen if a potion-item is eaten
	@EventHandler
	public void consumeEvent(PlayerItemConsumeEvent e) {
		ItemStack consumed = e.getItem();
		Player p = e.getPlayer();

		// If the consumed potion is inside a Potion class (inside the Manager.map) 
		if(consumed != null && consumed.hasItemMeta() && Manager.map.containsKey(consumed)) {
			Potion selected = Manager.map.get(consumed); 

			int chance = selected.getWinPercentage();
			Random r = new Random();
			// Roll is 0 to 99: chance 30 wins on 30 of 100 values; 0 never wins and 100 or more
			// always wins.
			int rand = r.nextInt(100);
			if(rand < chance) {
                            sendMsg(p, config.getString("messages.brewPotionWin"));
                            // Every %player% is replaced by the drinker's name, and the command
                            // runs with console rights.
                            String cmd = selected.getCmd().replace("%player%", p.getName());
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            Bukkit.dispatchCommand(console, cmd);
			}else {
				sendMsg(p, config.getString("messages.brewPotionLoss"));
			}
		}
	}

	// Event that listen if a player clicks in the GUI
	@EventHandler
	public void onPlayerClickInventory(InventoryClickEvent e) {
		// Cast assumes only players click inventories.
		Player p = (Player) e.getWhoClicked();
		ItemStack clicked = e.getCurrentItem();

		// If the inseted inventory equals the luckypotions.plugin inventory
		if(e.getInventory().equals(gui.getInventory())) {
			// Cancelled before any other check, so nothing can be moved while the GUI is open,
			// including in the player's inventory.
			e.setCancelled(true); // Don't modify the GUI

			// Clicks in the player's own inventory never buy anything.
			if(clicked != null && e.getClickedInventory().getType() != InventoryType.PLAYER) {
				if(clicked.hasItemMeta() && clicked.getItemMeta().getDisplayName() != null) {
					if(Manager.map.containsKey(clicked)) { 
						// Space is checked before money, so nobody is charged for an item that
						// cannot be added.
						if(this.hasAvaliableSlot(p)) { // If he has space in the inventory
						Potion info = Manager.map.get(clicked);
						if(hasEnoughMoney(p, info.getCost())) {
							this.buy(p, clicked, info.getCost());
							String s = config.getString("messages.bought").replace("%luckypotion-name%", info.getName());
							s = s.replace("%price%", String.valueOf(info.getCost()));
							sendMsg(p, s);
						}else { // The player hasn't enough money to buy that item
							sendMsg(p, config.getString("messages.notEnoughMoney"));
						}
						}else {
							sendMsg(p, config.getString("messages.noInventorySpace"));
						}
					}
				}
			}
		}
	}

	/**
	 * Only fully empty slots count; a partly filled stack of the same potion does not.
	 */
	public boolean hasAvaliableSlot(Player player) {
        Inventory inv = player.getInventory();

        for (ItemStack item : inv.getStorageContents()) {
            if (item == null) {
                return true;
            }
        }
        return false;
    }
        
        
	// Method that checks if the player' balance has enough money to buy the item
	private boolean hasEnoughMoney(Player p, double price) {
		double balance = plugin.econ.getBalance(p);
		// An equal balance is enough: balance 10 and price 10 gives 0, which passes.
		return balance - price >= 0;
	}

	// Method that buys the item 
	private void buy(Player p, ItemStack selected, double price) {
		// The shown GUI item is given, so the player's potion matches a map key when drunk.
		p.getInventory().addItem(selected);
		plugin.econ.withdrawPlayer(p, price);
	}

	// Method that will send a message from the config file to a Player (or a ConsoleCommandSender)
	public void sendMsg(CommandSender cs, String msg) {
		if(!msg.equals("")) {
			cs.sendMessage(prefix + msg.replaceAll("&", "§"));
		}
	}
}
