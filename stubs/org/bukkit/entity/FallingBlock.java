/* Stand-in for Bukkit's FallingBlock (on a server, the server implements it): a block that falls. */
package org.bukkit.entity;

import org.bukkit.Material;

public class FallingBlock extends Entity {
	private final Material material;

	public FallingBlock(Material material) { this.material = material; }

	public Material getMaterial() { return material; }
}
