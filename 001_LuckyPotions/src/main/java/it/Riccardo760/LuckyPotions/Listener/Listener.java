/*
 * Reacts to player events using the potion table in Manager.map, which GUI fills. Clicks inside
 * the shop inventory buy a lucky potion. A purchase needs a free storage slot and enough Vault
 * balance before the item is added and the price withdrawn. Drinking one of those potions rolls
 * against its win percentage, and a win runs the potion's configured command from the console.
 */
package it.Riccardo760.LuckyPotions.Listener;

import it.Riccardo760.LuckyPotions.Main;
import it.Riccardo760.LuckyPotions.Manager.Manager;
import it.Riccardo760.LuckyPotions.Utils.Potion;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Listener implements org.bukkit.event.Listener {
	@EventHandler
	public void consumeEvent(PlayerItemConsumeEvent e) {
		final ItemStack consumed = e.getItem();
		final Player p = e.getPlayer();
		if (consumed != null && consumed.hasItemMeta() && Manager.map.containsKey(consumed)) {
			final Potion selected = Manager.map.get(consumed);
			final int chance = selected.getWinPercentage();
			final Random r = new Random();
			// nextInt(100) yields 0 to 99, so a chance of 30 wins on 30 of the 100 values, 0 never
			// wins and 100 or more always wins.
			int rand = r.nextInt(100);
			if (rand < chance) {
				sendMsg(p, Main.config.getString("messages.brewPotionWin"));
				final String cmd = selected.getCmd().replace("%player%", p.getName());
				// A failure to play the sound is swallowed so the reward command still runs.
				try {
					p.playSound(p.getLocation(), Sound.LEVEL_UP, 10.0F, 10.0F);
				} catch (Exception ex) {
				}
				final ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
				Bukkit.dispatchCommand(console, cmd);
			} else {
				this.sendMsg(p, Main.config.getString("messages.brewPotionLoss"));
			}
			// Applied after both outcomes: Speed at amplifier 1 for 10 ticks.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 10, 1));
		}
	}

	@EventHandler
	public void onPlayerClickInventory(final InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		ItemStack clicked = e.getCurrentItem();
		// The shop is recognised only by its title, compared with the same translated guiTitle
		// that GUI uses. The click is cancelled so nothing can be taken out of it.
		if (e.getInventory().getTitle()
				.equals(Main.config.getString("messages.guiTitle").replaceAll("&", "§"))) {
			e.setCancelled(true);
			// Clicks in the player's own inventory, and on items without meta or a display name,
			// are ignored.
			if (clicked != null && e.getClickedInventory().getType() != InventoryType.PLAYER && clicked.hasItemMeta()
					&& clicked.getItemMeta().getDisplayName() != null) {
				if (!Manager.map.containsKey(clicked))
					return;
				if (hasAvaliableSlot(p)) {
					Potion info = Manager.map.get(clicked);
					if (hasEnoughMoney(p, info.getCost())) {
						buy(p, clicked, info.getCost());
						String message = Main.config.getString("messages.bought").replace("%luckypotion-name%",
								info.getName());
						message = message.replace("%price%", String.valueOf(info.getCost()));
						this.sendMsg(p, message);
					} else {
						this.sendMsg(p, Main.config.getString("messages.notEnoughMoney"));
					}
				} else {
					this.sendMsg(p, Main.config.getString("messages.noInventorySpace"));
				}
			}
		}
	}

	public boolean hasAvaliableSlot(Player player) {
		final Inventory inv = player.getInventory();
		// getStorageContents covers only the main storage slots, where a null entry is an empty
		// slot.
		for (ItemStack item : inv.getStorageContents()) {
			if (item == null) {
				return true;
			}
		}
		return false;
	}

	private boolean hasEnoughMoney(Player p, double price) {
		final double balance = Main.plugin.econ.getBalance(p);
		// A balance exactly equal to the price passes, e.g. 50 - 50 = 0.
		return (balance - price >= 0);
	}

	private void buy(Player p, ItemStack selected, double price) {
		p.getInventory().addItem(selected);
		Main.plugin.econ.withdrawPlayer(p, price);
	}

	public void sendMsg(CommandSender cs, String msg) {
		if (!msg.equals(""))
			cs.sendMessage(Main.prefix + msg.replaceAll("&", "§"));
	}
}
