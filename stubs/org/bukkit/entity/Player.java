/*
 * Stand-in for a Bukkit Player (on a server, the server implements it): an online player of the
 * stand-in server. Its permissions are the nodes that the LuckPerms stand-in holds for it.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;

public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final UUID uuid;
	private final Set<String> permissions;
	private final long firstPlayed;
	private final boolean playedBefore;
	/** Set by the stand-in server, as a vanish plug-in marks a player. */
	public boolean vanished;
	private double health = 20, lastDamage;
	private EntityDamageEvent lastDamageCause;
	/** The lines that this player has been shown. */
	public final List<String> received = new ArrayList<>();

	public Player(String name, UUID uuid, Set<String> permissions, long firstPlayed, boolean playedBefore, Location location) {
		this.name = name;
		this.uuid = uuid;
		this.permissions = permissions;
		this.firstPlayed = firstPlayed;
		this.playedBefore = playedBefore;
		this.location = location;
	}

	public String getName() { return name; }

	public UUID getUniqueId() { return uuid; }

	public boolean hasPermission(String node) { return permissions.contains(node); }

	public long getFirstPlayed() { return firstPlayed; }

	public boolean hasPlayedBefore() { return playedBefore; }

	public double getHealth() { return health; }

	public void setHealth(double health) { this.health = health; }

	public double getLastDamage() { return lastDamage; }

	public void setLastDamage(double damage) { lastDamage = damage; }

	public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }

	public void setLastDamageCause(EntityDamageEvent event) { lastDamageCause = event; }

	public void teleport(Location to) { location = to; }

	public void sendMessage(String message) { received.add(message); }

	public void kickPlayer(String message) { Bukkit.getServer().remove(this, "was kicked: " + message); }
}
