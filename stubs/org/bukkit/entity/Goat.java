/* Stand-in for Bukkit's Goat (on a server, the server implements it). */
package org.bukkit.entity;

public class Goat extends LivingEntity {
}
