// Stand-in (stubs/) for the game server's plug-in API: a place in the world, which no plug-in reads.
package org.bukkit;

public class Location {
}
