package com.belmelin.plugins.belmelin.javabot;

import com.belmelin.plugins.belmelin.BelmeLin;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * The chat bot: speaks in chat under its own name and bans players.
 */
public class JavaBot {

	public static final String NAME = "JavaBot";

	// A ban that is not permanent (the spam ban) lasts one day.
	public static final long BAN_TIME = 24 * 60 * 60 * 1000L;

	/**
	 * The message that got each banned player banned, kept as evidence.
	 */
	public static ConcurrentHashMap<UUID, String> evidence = new ConcurrentHashMap<>();

	/**
	 * Says the line in chat to everyone. The player is the one the bot answers or speaks of.
	 */
	public static void broadcast(Player p, String message) {
		Bukkit.broadcastMessage("[" + NAME + "] " + message);
	}

	public static void ban(Player p, String reason, String message) {
		ban(p, reason, message, true);
	}

	/**
	 * Bans and kicks the player, and says why in chat without repeating their message.
	 */
	public static void ban(Player p, String reason, String message, boolean permanent) {
		Date expires = permanent ? null : new Date(System.currentTimeMillis() + BAN_TIME);
		Bukkit.getBanList(BanList.Type.NAME).addBan(p.getName(), reason, expires, NAME);
		evidence.put(p.getUniqueId(), message);
		p.kickPlayer("You have been banned for " + reason + ".");
		broadcast(p, p.getName() + " has been banned for " + reason + ".");
	}

	/**
	 * The bot ignores the players whose UUIDs are in the config's ignored list.
	 */
	public boolean ignoringPlayer(UUID uuid) {
		return BelmeLin.getPlugin().getConfig().getStringList("ignored").contains(uuid.toString());
	}
}
