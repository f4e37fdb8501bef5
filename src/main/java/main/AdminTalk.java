/*
 * Bukkit plugin that lets players holding admintalk.talk send chat messages, marked by a
 * configured key, only to holders of admintalk.recieve. onEnable writes config defaults and
 * registers the plugin as its own chat listener. The config strings are re-read on every command
 * and chat event.
 */
package main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminTalk extends JavaPlugin implements Listener {
	
	public void onEnable() {
		System.out.println("[AdminTalk] Plugin started!");
		loadConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	/**
	 * The permission check applies only to players; console senders always get the info text, and
	 * true is always returned, so Bukkit never shows usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		String no_perm = getConfig().getString("AdminTalk.Strings.noPermission");
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			
			if (cmd.getName().equalsIgnoreCase("admintalk")) {
				
				if (p.hasPermission("admintalk.info")) {
					
					p.sendMessage("§8========== §7[§2AdminTalk§7] §8==========");
					String talk = getConfig().getString("AdminTalk.Strings.talk");
					p.sendMessage("§8Version: §61.0"+'\n'+"§8Author: §6Sam_Builds"+'\n'+"§aPlugin is working! Type §6"+talk+" §ain front of a message to only send it to Admins!"+'\n'+"§8=================");
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', no_perm));
				}
			}
		} else {
			
			String talk = getConfig().getString("AdminTalk.Strings.talk");
			sender.sendMessage('\n'+"§8========== §7[§2AdminTalk§7] §8=========="+'\n'+"§8Version: §61.0"+'\n'+"§8Author: §6Sam_Builds"+'\n'+"§aPlugin is working! Type §6"+talk+" §ain front of a message to only send it to Admins!"+'\n'+"§8=================");
		}
		
		return true;
	}
	
	@EventHandler
	public void onPlayerChat(PlayerChatEvent e) {
		
		Player p = e.getPlayer();
		
		if (p.hasPermission("admintalk.talk")) {
			
			String prefix = getConfig().getString("AdminTalk.Strings.talk");
			
			// For example, key "#" and message "#hi all" gives out "hi all", while "# hi" keeps
			// its leading space.
			if (e.getMessage().startsWith(prefix)) {
				// Cancelling keeps the marked message out of public chat.
				e.setCancelled(true);
				
				// strip the talk key literally, it is not a regex
				String out = e.getMessage().substring(prefix.length());
				String talkPrefix = getConfig().getString("AdminTalk.Strings.talkPrefix");
				
				// Bukkit.broadcast delivers only to those holding the given permission.
				Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', talkPrefix)+" "+p.getDisplayName()+": "+out, "admintalk.recieve");
			}
		}
	}
	
	public void loadConfig() {
		// Missing keys are filled from the bundled defaults, then saved to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
