// Stand-in (stubs/) for the game server's plug-in API.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED
}
