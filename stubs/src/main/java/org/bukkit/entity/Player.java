// Stand-in (stubs/) for the game server's plug-in API: a player, who sees what reaches them as printed lines.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Inventory inventory = new Inventory(InventoryType.PLAYER, 41, "Inventory");
	private Inventory openInventory;

	public Player(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only an exact entry counts here; Bukkit also applies permission defaults, operator
		// status and child permissions.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public Inventory getInventory() {
		return inventory;
	}

	/**
	 * Null until openInventory is called; Bukkit returns a view that is never null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().print(name + " opens \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
		ItemStack[] items = inventory.getContents();
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null)
				Bukkit.getServer().print("  slot " + slot + ": " + items[slot]);
	}

	public Location getLocation() {
		return new Location();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print(name + " hears " + sound);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		Bukkit.getServer().print(name + " gets " + effect);
		return true;
	}
}
