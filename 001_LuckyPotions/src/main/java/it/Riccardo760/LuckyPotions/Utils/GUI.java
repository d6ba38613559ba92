/*
 * Builds the shop inventory from config, with one potion item per key under potions placed at its
 * configured slot. Each item is recorded with its Potion data in Manager.map so the listener can
 * match clicked or consumed items against it.
 */
package it.Riccardo760.LuckyPotions.Utils;

import it.Riccardo760.LuckyPotions.Main;
import it.Riccardo760.LuckyPotions.Manager.Manager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI {

	public static Inventory inv;

	public static Inventory getInventory() {
		Main.config = Main.plugin.getConfig();
		int n = Main.config.getInt("InventorySlots");
		// A size not divisible by 9 falls back to 54, e.g. 20 becomes 54 while 27 is kept.
		if (n % 9 != 0) {
			n = 54;
		}
		inv = Bukkit.createInventory(null, n, Main.config.getString("messages.guiTitle").replace("&", "§"));
		Main.config.getConfigurationSection("potions").getKeys(false).forEach(key -> {
			final ItemStack potion = new ItemStack(Material.POTION, 1);
			ItemMeta meta = potion.getItemMeta();
			List<String> lore = Main.config.getStringList("potions." + key + ".lore");
			for (int i = 0; i < lore.size(); ++i) {
				String line = lore.get(i).replace("&", "§");
				lore.set(i, line);
			}
			meta.setLore(lore);
			meta.setDisplayName(Main.config.getString("potions." + key + ".name").replace("&", "§"));
			potion.setItemMeta(meta);
			final int slot = Main.config.getInt("potions." + key + ".slot");
			inv.setItem(slot, potion);

			final double price = Main.config.getDouble("potions." + key + ".cost");
			final int chance = Main.config.getInt("potions." + key + ".winChancePercentage");
			final String cmd = Main.config.getString("potions." + key + ".consoleWinCommand");
			final String name = Main.config.getString("potions." + key + ".name");
			// The item itself is the key, so later lookups succeed only for an item equal to this
			// one, including its name and lore.
			Manager.map.put(potion, new Potion(key, name, cmd, slot, chance, price, lore));
		});
		return inv;
	}

}
