// Stand-in (stubs/) for the game server's plug-in API.
package org.bukkit;

public enum Sound {
	LEVEL_UP
}
