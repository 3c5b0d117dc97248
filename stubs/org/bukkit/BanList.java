/* Stand-in for Bukkit's ban list: bans by name, each until its expiry (null: for good). */
package org.bukkit;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BanList {
	public enum Type { NAME }

	private final Map<String, Date> expiries = new HashMap<>();

	public void addBan(String target, String reason, Date expires, String source) {
		expiries.put(target.toLowerCase(), expires);
		Bukkit.getServer().print(target + " was banned by " + source + (expires == null ? " for good" : " until " + expires) + ": " + reason);
	}

	public boolean isBanned(String target) {
		String key = target.toLowerCase();
		return expiries.containsKey(key) && (expiries.get(key) == null || expiries.get(key).after(new Date()));
	}
}
