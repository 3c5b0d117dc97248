/* Stand-in for Bukkit's Material, with the blocks that the plug-in and the stand-in server use. */
package org.bukkit;

public enum Material { AIR, STONE, SWEET_BERRY_BUSH, POINTED_DRIPSTONE }
