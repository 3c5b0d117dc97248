package org.bukkit.entity;

/** Stand-in for Bukkit's Skeleton (on a server, the server implements it). */
public class Skeleton extends LivingEntity {
}
