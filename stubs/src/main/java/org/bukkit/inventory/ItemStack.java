// Stand-in (stubs/) for the game server's plug-in API: equal when material, amount, name and lore are.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack item) {
		this(item.type, item.amount);
		setItemMeta(item.meta);
	}

	public boolean hasItemMeta() {
		return meta.getDisplayName() != null || meta.getLore() != null;
	}

	/** A copy: changes reach the item only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return copy(meta);
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = copy(meta);
		return true;
	}

	private static ItemMeta copy(ItemMeta meta) {
		ItemMeta copy = new ItemMeta();
		copy.setDisplayName(meta.getDisplayName());
		copy.setLore(meta.getLore());
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack item && type == item.type && amount == item.amount
				&& Objects.equals(meta.getDisplayName(), item.meta.getDisplayName())
				&& Objects.equals(meta.getLore(), item.meta.getLore());
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, meta.getDisplayName(), meta.getLore());
	}

	/**
	 * Prints the display name or the material, then the lore. It leaves out the amount that
	 * Bukkit's ItemStack string includes.
	 */
	@Override
	public String toString() {
		String name = meta.getDisplayName() == null ? type.name() : meta.getDisplayName();
		return meta.getLore() == null ? name : name + " " + meta.getLore();
	}
}
