/*
 * Checks the birthday stored for the player against today's date on the server's clock and default
 * time zone.
 */
package com.belmelin.plugins.belmelin.playercommands.birthday;

import com.belmelin.plugins.belmelin.BelmeLin;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.bukkit.entity.Player;

public class JavaBirthdays {

	/**
	 * The config's birthdays.<uuid> holds the player's birthday as MM-dd.
	 */
	public static boolean isBirthday(Player p) {
		// MM-dd pads with zeros, so 5 March gives 03-05. A missing entry reads null and never
		// equals today.
		String today = LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd"));
		return today.equals(BelmeLin.getPlugin().getConfig().getString("birthdays." + p.getUniqueId()));
	}
}
