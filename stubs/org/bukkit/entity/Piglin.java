package org.bukkit.entity;

/** Stand-in for Bukkit's Piglin (on a server, the server implements it). */
public class Piglin extends LivingEntity {
}
