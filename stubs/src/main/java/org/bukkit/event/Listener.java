// Stand-in (stubs/) for the game server's plug-in API.
package org.bukkit.event;

public interface Listener {
}
