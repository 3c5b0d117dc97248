/* Stand-in for Bukkit's Hoglin (on a server, the server implements it). */
package org.bukkit.entity;

public class Hoglin extends LivingEntity {
}
