/* Stand-in for Bukkit's EntityDamageEvent: an entity takes damage of a cause. */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		CONTACT, ENTITY_ATTACK, ENTITY_EXPLOSION, PROJECTILE, FALLING_BLOCK, FALL, DROWNING, LAVA, VOID, STARVATION, FLY_INTO_WALL, FREEZE
	}

	private final Entity entity;
	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		this.entity = entity;
		this.cause = cause;
		this.damage = damage;
	}

	public Entity getEntity() { return entity; }

	public DamageCause getCause() { return cause; }

	/**
	 * Returns the given damage unchanged; Bukkit's subtracts armor and other modifiers.
	 */
	public double getFinalDamage() { return damage; }
}
