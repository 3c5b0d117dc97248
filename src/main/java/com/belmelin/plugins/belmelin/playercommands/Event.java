package com.belmelin.plugins.belmelin.playercommands;

import com.belmelin.plugins.belmelin.BelmeLin;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The current event, from the config's event section: event.world, event.location and event.host.
 */
public class Event {

	private static FileConfiguration config() {
		return BelmeLin.getPlugin().getConfig();
	}

	public static boolean exists() {
		return config().getString("event.world") != null;
	}

	public static World getWorld() {
		return Bukkit.getWorld(config().getString("event.world"));
	}

	public static String getLocation() {
		return config().getString("event.location");
	}

	/**
	 * The host, while online; null otherwise.
	 */
	public static Player getLeader() {
		String host = config().getString("event.host");
		return host == null ? null : Bukkit.getPlayer(UUID.fromString(host));
	}
}
