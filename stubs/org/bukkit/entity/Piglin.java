/* Stand-in for Bukkit's Piglin (on a server, the server implements it). */
package org.bukkit.entity;

public class Piglin extends LivingEntity {
}
