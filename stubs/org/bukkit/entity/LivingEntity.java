/* Stand-in for a Bukkit LivingEntity: a mob or a player, which can shoot. */
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource {
}
