/* Stand-in for Bukkit's Skeleton (on a server, the server implements it). */
package org.bukkit.entity;

public class Skeleton extends LivingEntity {
}
