package it.Riccardo760.LuckyPotions.Utils;

import it.Riccardo760.LuckyPotions.Main;
import it.Riccardo760.LuckyPotions.Manager.Manager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI {

	// Get variables
	private FileConfiguration config;
	private Inventory inv;

	public GUI(Main plugin) {
	
		// Creating a new inventory
		this.config = plugin.getConfig();
		int n = config.getInt("InventorySlots");
		// Size must be a multiple of 9: 27 stays, 20 becomes 54.
		if(n % 9 != 0) { // Check if the inventory size is a multiple of 9
			n = 54;
		}
		inv = Bukkit.createInventory(null, n, config.getString("messages.guiTitle").replace("&", "§"));

		// Here code that get items info from config.yml
		config.getConfigurationSection("potions").getKeys(false).forEach(key -> {
		
			// Creating the item who will be shown in the inventory
			ItemStack potion = new ItemStack(Material.POTION,1);
			ItemMeta meta = potion.getItemMeta();
			List<String> lore = config.getStringList("potions." + key + ".lore"); // Get the lore from the item
			for(int i = 0; i < lore.size(); i++) {
				String s = lore.get(i).replace("&", "§"); // Making lore colored or bold, etc...
				lore.set(i, s);
			}
			meta.setLore(lore);
			meta.setDisplayName(config.getString("potions." + key + ".name").replace("&", "§"));
			// Meta is set before the item goes into the map, so the key equals the item shown and
			// sold.
			potion.setItemMeta(meta);

			// Set the item
			int slot = config.getInt("potions." + key + ".slot");
			// Two entries with the same slot leave only the later item visible, yet both remain in
			// the map.
			inv.setItem(slot, potion);

			// Creating the object potion who is needed in case a Player wins a price
			double price = config.getDouble("potions." + key + ".cost");
			int chance = config.getInt("potions." + key + ".winChancePercentage");
                        String cmd = config.getString("potions." + key + ".consoleWinCommand");
			// Stored without color conversion; used for the %luckypotion-name% placeholder.
			String name = config.getString("potions." + key + ".name");
			Manager.map.put(potion, new Potion(key, name, cmd, slot, chance, price, lore));
		});
	}

	public Inventory getInventory() {
		return inv;
	}
}
