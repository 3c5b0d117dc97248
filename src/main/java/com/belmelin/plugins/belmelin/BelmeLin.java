package com.belmelin.plugins.belmelin;

import com.belmelin.plugins.belmelin.javabot.JavaBot;
import com.belmelin.plugins.belmelin.javabot.JavaBotChat;
import com.belmelin.plugins.belmelin.nickLog.DeathLog;
import com.belmelin.plugins.belmelin.toggle.Toggle;

import net.luckperms.api.LuckPerms;
import net.luckperms.api.LuckPermsProvider;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: saves the default config and starts JavaBot and the death log.
 */
public class BelmeLin extends JavaPlugin {

	private static BelmeLin plugin;

	public static BelmeLin getPlugin() {
		return plugin;
	}

	/**
	 * The API that the LuckPerms plug-in registers when the server starts.
	 */
	public static LuckPerms getLuckPerms() {
		return LuckPermsProvider.get();
	}

	/**
	 * A toggle is on when the config's toggles.<NAME> is true, and off when it is missing.
	 */
	public static boolean getToggleState(Toggle toggle) {
		return plugin.getConfig().getBoolean("toggles." + toggle.name());
	}

	@Override
	public void onEnable() {
		plugin = this;
		saveDefaultConfig();
		new JavaBotChat(new JavaBot());
		getServer().getPluginManager().registerEvents(new DeathLog(), this);
	}
}
