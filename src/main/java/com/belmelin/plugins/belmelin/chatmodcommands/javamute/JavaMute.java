package com.belmelin.plugins.belmelin.chatmodcommands.javamute;

import com.belmelin.plugins.belmelin.BelmeLin;

import java.util.UUID;

public class JavaMute {

	/**
	 * A player is muted when the config's muted list holds their UUID.
	 */
	public static boolean isMuted(UUID uuid) {
		return BelmeLin.getPlugin().getConfig().getStringList("muted").contains(uuid.toString());
	}
}
