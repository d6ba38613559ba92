// Stand-in (stubs/) for Vault's economy service: the two calls the plug-ins make.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	double getBalance(Player player);

	void withdrawPlayer(Player player, double amount);
}
