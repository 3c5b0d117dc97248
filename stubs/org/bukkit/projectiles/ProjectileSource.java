package org.bukkit.projectiles;

/** Stand-in for Bukkit's ProjectileSource: what shot a projectile. */
public interface ProjectileSource {
}
