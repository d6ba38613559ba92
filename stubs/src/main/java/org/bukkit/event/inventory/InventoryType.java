// Stand-in (stubs/) for the game server's plug-in API.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, PLAYER
}
