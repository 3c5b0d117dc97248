/* Stand-in for Bukkit's static access to the running server (here the stand-in server). */
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	/**
	 * Overwrites any earlier server; Bukkit's own setServer throws once one is set.
	 */
	public static void setServer(Server s) { server = s; }

	public static Player getPlayerExact(String name) { return server.getPlayerExact(name); }

	public static Player getPlayer(UUID id) { return server.getPlayer(id); }

	public static World getWorld(String name) { return server.getWorld(name); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static BanList getBanList(BanList.Type type) { return server.getBanList(type); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
}
