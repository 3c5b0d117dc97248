/*
 * Stand-in for Bukkit's Server (on a server, the server implements it): its worlds, online
 * players, listeners, clock and ban list. It prints every line that it shows and keeps them in log.
 */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	protected final Map<String, World> worlds = new LinkedHashMap<>();
	protected final Map<UUID, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final BanList banList = new BanList();
	private final PrintStream out;
	public final List<String> log = new ArrayList<>();

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
		worlds.put("world", new World(World.Environment.NORMAL));
		worlds.put("world_nether", new World(World.Environment.NETHER));
		worlds.put("world_the_end", new World(World.Environment.THE_END));
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public BukkitScheduler getScheduler() { return scheduler; }

	public BanList getBanList(BanList.Type type) { return banList; }

	public World getWorld(String name) { return worlds.get(name); }

	public Player getPlayer(UUID id) { return players.get(id); }

	public Player getPlayerExact(String name) {
		return players.values().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public int broadcastMessage(String message) {
		print(message);
		players.values().forEach(p -> p.sendMessage(message));
		return players.size();
	}

	/** A player leaves the server, for the reason given. */
	public void remove(Player player, String why) {
		players.remove(player.getUniqueId());
		print(player.getName() + " " + why);
	}

	public void print(String line) {
		log.add(line);
		out.println(line);
	}
}
