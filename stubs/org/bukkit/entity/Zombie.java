/* Stand-in for Bukkit's Zombie (on a server, the server implements it), adult or baby. */
package org.bukkit.entity;

public class Zombie extends LivingEntity {
	private final boolean adult;

	public Zombie(boolean adult) { this.adult = adult; }

	public boolean isAdult() { return adult; }
}
