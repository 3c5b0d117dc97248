package org.bukkit.entity;

/** Stand-in for Bukkit's Enderman (on a server, the server implements it). */
public class Enderman extends LivingEntity {
}
