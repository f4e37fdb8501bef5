// Stand-in for the Minecraft server: runs AdminTalk on console lines, "Name: text" from a player.
package org.bukkit;

import java.io.IOException;
import java.util.*;
import main.AdminTalk;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;

public class Bukkit {
	static Map<String, Player> players = new HashMap<>();
	static AdminTalk listener;

	public static Bukkit getServer() {
		return new Bukkit();
	}

	public Bukkit getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener and ignores the plugin argument, whereas Bukkit's plugin
	 * manager registers every listener.
	 */
	public void registerEvents(AdminTalk listener, AdminTalk plugin) {
		Bukkit.listener = listener;
	}

	public static void broadcast(String message, String permission) {
		for (Player p : players.values()) if (p.hasPermission(permission)) p.sendMessage(message);
	}

	public static void main(String[] ops) throws IOException {
		AdminTalk plugin = new AdminTalk();
		plugin.reloadConfig();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] part = in.nextLine().split(": ", 2);
			Player p = part.length < 2 ? null : players.computeIfAbsent(part[0], name -> new Player(name, List.of(ops).contains(name)));
			String text = part[part.length - 1];
			if (p != null && !text.startsWith("/")) {
				PlayerChatEvent e = new PlayerChatEvent(p, text);
				listener.onPlayerChat(e);
				if (!e.cancelled) System.out.println("<" + part[0] + "> " + text);
			} else {
				String name = text.substring(p == null ? 0 : 1);
				plugin.onCommand(p == null ? System.out::println : p, () -> name, name, new String[0]);
			}
		}
	}
}
