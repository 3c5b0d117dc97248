/* Stand-in for a Bukkit Entity (on a server, the server implements it): where it is. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	protected Location location;

	public Location getLocation() { return location; }

	public World getWorld() { return location.getWorld(); }
}
