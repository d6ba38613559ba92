// Stand-in (stubs/) for the game server's plug-in API: the console, which has every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("[console] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return true;
	}
}
