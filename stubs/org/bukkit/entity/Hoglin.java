package org.bukkit.entity;

/** Stand-in for Bukkit's Hoglin (on a server, the server implements it). */
public class Hoglin extends LivingEntity {
}
