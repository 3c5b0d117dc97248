/* Stand-in for a world's border (on a server, the server implements it): its width in blocks. */
package org.bukkit;

public class WorldBorder {
	private double size = 59999968;

	public double getSize() { return size; }

	public void setSize(double size) { this.size = size; }
}
