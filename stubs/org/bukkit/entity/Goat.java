package org.bukkit.entity;

/** Stand-in for Bukkit's Goat (on a server, the server implements it). */
public class Goat extends LivingEntity {
}
