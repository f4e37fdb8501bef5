// Stand-in for a Bukkit player: ops hold the nodes no plugin declares, as in Bukkit.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name, boolean op) implements CommandSender {
	public boolean hasPermission(String node) {
		return op;
	}

	public String getDisplayName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
