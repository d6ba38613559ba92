/*
 * Holds one configured potion: its config key, raw name, console command, slot, win chance, cost
 * and lore.
 */
package it.Riccardo760.LuckyPotions.Utils;

import java.util.List;

public class Potion {
	
	// Get the variables
	private final String id;
	private final String name;
	/**
	 * On a win, %player% is replaced and the command runs as the console.
	 */
	private final String cmd;
	private final int slot;
	/**
	 * The listener compares this with a roll from 0 to 99, so a value of 30 wins on rolls 0–29.
	 */
	private final int winPercentage;
	private final double cost;
	private final List<String> lore;

	public Potion(String id, String name, String cmd, int slot, int winPercentage, double cost, List<String> lore) {
		this.id = id;
		this.name = name;
		this.cmd = cmd;
		this.slot = slot;
		this.winPercentage = winPercentage;
		this.cost = cost;
		this.lore = lore;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

        public String getCmd() {
            return cmd;
        }
        
	public int getSlot() {
		return slot;
	}

	public int getWinPercentage() {
		return winPercentage;
	}

	public double getCost() {
		return cost;
	}

	public List<String> getLore() {
		return lore;
	}
}
