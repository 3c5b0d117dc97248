/* Stand-in for a Bukkit World (on a server, the server implements it): its blocks and its border. */
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	public enum Environment { NORMAL, NETHER, THE_END }

	private final Environment environment;
	private final WorldBorder border = new WorldBorder();
	private final Map<List<Integer>, Material> blocks = new HashMap<>();

	public World(Environment environment) {
		this.environment = environment;
	}

	public Environment getEnvironment() { return environment; }

	public WorldBorder getWorldBorder() { return border; }

	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

	/**
	 * Unset positions read as AIR here; a server world has generated terrain.
	 */
	public Material typeAt(int x, int y, int z) { return blocks.getOrDefault(List.of(x, y, z), Material.AIR); }

	public void setTypeAt(int x, int y, int z, Material type) { blocks.put(List.of(x, y, z), type); }
}
