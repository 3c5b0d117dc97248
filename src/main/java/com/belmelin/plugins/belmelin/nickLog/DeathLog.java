/*
 * Listens for player deaths once BelmeLin.onEnable registers it. On each death it overwrites the
 * player's entries in two static maps keyed by UUID with the latest death message and spot.
 */
package com.belmelin.plugins.belmelin.nickLog;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Keeps each player's last death: its message and where it happened.
 */
public class DeathLog implements Listener {

	public static HashMap<UUID, String> reason = new HashMap<>();

	public static HashMap<UUID, Location> location = new HashMap<>();

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		reason.put(p.getUniqueId(), e.getDeathMessage());
		// This is read during the death event, before respawn, so it is where the player died.
		location.put(p.getUniqueId(), p.getLocation());
	}
}
