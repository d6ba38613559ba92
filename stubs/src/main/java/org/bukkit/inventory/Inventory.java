// Stand-in (stubs/) for the game server's plug-in API: slots that keep copies of the items put in.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : new ItemStack(item);
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/** A player's items are kept in the first 36 slots; the armour and off-hand slots follow. */
	public ItemStack[] getStorageContents() {
		return Arrays.copyOf(items, type == InventoryType.PLAYER ? 36 : items.length);
	}

	/** Each item goes into the first empty storage slot; one that finds none is dropped. */
	public void addItem(ItemStack... added) {
		for (ItemStack item : added)
			for (int slot = 0; slot < getStorageContents().length; slot++)
				if (items[slot] == null) {
					setItem(slot, item);
					break;
				}
	}
}
