/* Stand-in for Bukkit's Enderman (on a server, the server implements it). */
package org.bukkit.entity;

public class Enderman extends LivingEntity {
}
