package com.belmelin.plugins.belmelin.toggle;

/**
 * Modes that a server admin turns on in the config (toggles.<NAME>).
 */
public enum Toggle {
	// In assassins mode JavaBot makes no death remarks.
	ASSASSINS
}
