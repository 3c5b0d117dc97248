/* Stand-in for Bukkit's Creeper (on a server, the server implements it); a powered one is charged. */
package org.bukkit.entity;

public class Creeper extends LivingEntity {
	private final boolean powered;

	public Creeper(boolean powered) { this.powered = powered; }

	public boolean isPowered() { return powered; }
}
