package com.belmelin.plugins.belmelin.utilities;

import org.bukkit.entity.Player;

public class TimeUtils {

	// A player counts as new for one day after first joining.
	public static final long NEW_PLAYER_TIME = 24 * 60 * 60 * 1000L;

	public static boolean playerIsNew(Player p) {
		return System.currentTimeMillis() - p.getFirstPlayed() < NEW_PLAYER_TIME;
	}
}
