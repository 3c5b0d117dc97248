/* Stand-in for Bukkit's Arrow (on a server, the server implements it) and whoever shot it. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Entity {
	private final ProjectileSource shooter;

	public Arrow(ProjectileSource shooter) { this.shooter = shooter; }

	public ProjectileSource getShooter() { return shooter; }
}
