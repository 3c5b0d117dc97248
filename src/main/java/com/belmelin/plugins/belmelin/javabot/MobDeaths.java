package com.belmelin.plugins.belmelin.javabot;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Goat;
import org.bukkit.entity.Hoglin;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Tells what dealt a hit to a player. JavaBotChat checks these on each EntityDamageByEntityEvent.
 */
public class MobDeaths {

	/**
	 * The hit kills the player when its final damage is not less than the player's health.
	 */
	public boolean playerDied(Player p, EntityDamageByEntityEvent e) {
		return e.getFinalDamage() >= p.getHealth();
	}

	public boolean creeperKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Creeper && !((Creeper) e.getDamager()).isPowered();
	}

	public boolean chargedCreeperKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Creeper && ((Creeper) e.getDamager()).isPowered();
	}

	public boolean zombieKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Zombie && ((Zombie) e.getDamager()).isAdult();
	}

	public boolean babyZombieKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Zombie && !((Zombie) e.getDamager()).isAdult();
	}

	public boolean endermanKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Enderman;
	}

	public boolean piglinKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Piglin;
	}

	public boolean hoglinKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Hoglin;
	}

	public boolean goatKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof Goat;
	}

	/**
	 * An arrow shot by a skeleton, or the skeleton itself.
	 */
	public boolean skeletonKilledPlayer(EntityDamageByEntityEvent e) {
		Entity damager = e.getDamager();
		return damager instanceof Skeleton || damager instanceof Arrow && ((Arrow) damager).getShooter() instanceof Skeleton;
	}

	/**
	 * A falling block of pointed dripstone.
	 */
	public boolean stalactiteKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getDamager() instanceof FallingBlock && ((FallingBlock) e.getDamager()).getMaterial() == Material.POINTED_DRIPSTONE;
	}

	/**
	 * The player fell onto pointed dripstone: the contact damage comes in the block they are in.
	 */
	public boolean stalagmiteKilledPlayer(EntityDamageByEntityEvent e) {
		return e.getCause() == EntityDamageEvent.DamageCause.CONTACT
				&& e.getEntity().getLocation().getBlock().getType() == Material.POINTED_DRIPSTONE;
	}
}
