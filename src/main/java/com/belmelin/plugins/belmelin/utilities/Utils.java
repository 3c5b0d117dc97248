/*
 * Formats worlds and positions as short chat text.
 */
package com.belmelin.plugins.belmelin.utilities;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Utils {

	public static String worldToString(World w) {
		// Only NETHER and THE_END get their own word; NORMAL and any other environment read as
		// overworld.
		switch (w.getEnvironment()) {
		case NETHER:
			return "nether";
		case THE_END:
			return "end";
		default:
			return "overworld";
		}
	}

	public static String locationToString(Player p) {
		return locationToString(p.getLocation());
	}

	/**
	 * Block coordinates as "x, y, z".
	 */
	public static String locationToString(Location l) {
		// Block coordinates are floored, so x = -0.5 gives -1, not 0.
		return l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ();
	}
}
