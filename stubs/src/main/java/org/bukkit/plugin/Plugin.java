// Stand-in (stubs/) for the game server's plug-in API: what bStats' Metrics reads of a plug-in.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
	File getDataFolder();

	boolean isEnabled();
}
