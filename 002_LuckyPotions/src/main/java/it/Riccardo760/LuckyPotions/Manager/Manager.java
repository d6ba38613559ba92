/*
 * Shared static lookup from each shop potion item to its Potion settings.
 */
package it.Riccardo760.LuckyPotions.Manager;

import it.Riccardo760.LuckyPotions.Utils.Potion;

import java.util.HashMap;

import org.bukkit.inventory.ItemStack;

public class Manager {
	public static HashMap<ItemStack, Potion> map = new HashMap<>();
}
