/* Stand-in for DiscordSRV's PlayerUtil (DiscordSRV is not served): its one member that the plug-in calls. */
package github.scarsz.discordsrv.util;

import org.bukkit.entity.Player;

public class PlayerUtil {
	/** Whether the player is vanished, as the stand-in server marks a player who joins vanished. */
	public static boolean isVanished(Player player) { return player.vanished; }
}
