package org.bukkit.entity;

/** Stand-in for Bukkit's Zombie (on a server, the server implements it), adult or baby. */
public class Zombie extends LivingEntity {
	private final boolean adult;

	public Zombie(boolean adult) { this.adult = adult; }

	public boolean isAdult() { return adult; }
}
