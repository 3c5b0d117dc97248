/*
 * Stand-in for a Minecraft server (the host, which is not served): starts the LuckPerms
 * stand-in, loads the plug-in that plugin.yml names as a server does, calls onEnable, then turns
 * each typed line into what happens on a server. The lines are listed in README.md.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.BanList;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Goat;
import org.bukkit.entity.Hoglin;
import org.bukkit.entity.Piglin;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
	private static final long DAY = 86_400_000L;
	private final LuckPermsStandIn luckPerms = new LuckPermsStandIn();
	public final JavaPlugin plugin;

	public StandInServer(File root, PrintStream out) throws ReflectiveOperationException {
		super(out);
		luckPerms.register();
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
		print(description.get("name") + " enabled");
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "target/server"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.isBlank())
					server.command(line);
			} catch (RuntimeException e) {
				server.print("cannot do \"" + line + "\": " + e);
			}
		}
	}

	public void command(String line) {
		String[] w = line.trim().split("\\s+");
		Player p = w.length > 1 ? getPlayerExact(w[1]) : null;
		switch (w[0]) {
			case "join" -> join(w);
			case "quit" -> remove(p, "left the game");
			case "chat" -> chat(p, line.trim().split("\\s+", 3)[2]);
			case "die" -> {
				if (w.length > 4)
					p.teleport(location(w, 4));
				damage(p, null, DamageCause.valueOf(w[2]), Double.parseDouble(w[3]), true);
			}
			case "hit" -> hit(p, w[2], Double.parseDouble(w[3]));
			case "move" -> p.teleport(location(w, 2));
			case "block" -> getWorld(w[1]).setTypeAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Material.valueOf(w[5]));
			case "border" -> getWorld(w[1]).getWorldBorder().setSize(Double.parseDouble(w[2]));
			case "config" -> plugin.getConfig().set(w[1], new Yaml().load(line.trim().split("\\s+", 3)[2]));
			case "tick" -> getScheduler().advance(Long.parseLong(w[1]));
			default -> throw new IllegalArgumentException("unknown command " + w[0]);
		}
	}

	private Location location(String[] w, int i) {
		return new Location(getWorld(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]), Double.parseDouble(w[i + 3]));
	}

	/** join NAME [new|DAYS] [PERMISSION ...] [vanished]: DAYS since a returning player first joined. */
	private void join(String[] w) {
		String name = w[1];
		if (getBanList(BanList.Type.NAME).isBanned(name)) {
			print(name + " is banned from this server");
			return;
		}
		// Every player gets the offline-mode UUID derived from the name, while an online-mode
		// server uses the account's own UUID.
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		boolean returning = w.length > 2 && !w[2].equals("new");
		Set<String> permissions = luckPerms.nodes(id);
		boolean vanished = false;
		for (int i = 3; i < w.length; i++)
			if (w[i].equals("vanished"))
				vanished = true;
			else
				permissions.add(w[i]);
		long firstPlayed = System.currentTimeMillis() - (returning ? Long.parseLong(w[2]) * DAY : 0);
		// Every join puts the player at one fixed spot, while a server puts a returning player
		// back where they left.
		Player player = new Player(name, id, permissions, firstPlayed, returning, new Location(getWorld("world"), 42, 72, -92));
		player.vanished = vanished;
		players.put(id, player);
		print(name + " (" + id + ") joined the game" + (vanished ? " vanished" : ""));
		getPluginManager().callEvent(new PlayerJoinEvent(player));
	}

	private void chat(Player player, String message) {
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(player, message);
		getPluginManager().callEvent(e);
		if (!e.isCancelled())
			broadcastMessage("<" + player.getName() + "> " + message);
	}

	/** hit NAME MOB DAMAGE: the mob hits the player; "stalagmite" is a fall onto pointed dripstone. */
	private void hit(Player player, String mob, double damage) {
		Entity damager = switch (mob) {
			case "creeper" -> new Creeper(false);
			case "charged_creeper" -> new Creeper(true);
			case "zombie" -> new Zombie(true);
			case "baby_zombie" -> new Zombie(false);
			case "enderman" -> new Enderman();
			case "piglin" -> new Piglin();
			case "hoglin" -> new Hoglin();
			case "goat" -> new Goat();
			case "skeleton" -> new Skeleton();
			case "arrow" -> new Arrow(new Skeleton());
			case "stalactite" -> new FallingBlock(Material.POINTED_DRIPSTONE);
			case "stalagmite" -> player;
			default -> throw new IllegalArgumentException("unknown mob " + mob);
		};
		if (damager == player) {
			Location l = player.getLocation();
			l.getWorld().setTypeAt(l.getBlockX(), l.getBlockY(), l.getBlockZ(), Material.POINTED_DRIPSTONE);
		}
		DamageCause cause = damager instanceof Creeper ? DamageCause.ENTITY_EXPLOSION : damager instanceof Arrow ? DamageCause.PROJECTILE
				: damager instanceof FallingBlock ? DamageCause.FALLING_BLOCK : damager == player ? DamageCause.CONTACT : DamageCause.ENTITY_ATTACK;
		damage(player, damager, cause, damage, false);
	}

	/** The player takes the damage; at no health left (or when fatal), the player dies and respawns. */
	private void damage(Player player, Entity damager, DamageCause cause, double damage, boolean fatal) {
		EntityDamageEvent e = damager == null ? new EntityDamageEvent(player, cause, damage) : new EntityDamageByEntityEvent(damager, player, cause, damage);
		// No handler can stop the damage, since the event here has no cancelled flag.
		getPluginManager().callEvent(e);
		player.setLastDamageCause(e);
		player.setLastDamage(damage);
		player.setHealth(fatal ? 0 : Math.max(0, player.getHealth() - damage));
		if (player.getHealth() > 0)
			return;
		String how = switch (cause) {
			case STARVATION -> "starved to death";
			case DROWNING -> "drowned";
			case VOID -> "fell out of the world";
			case FALL -> "hit the ground too hard";
			case LAVA -> "tried to swim in lava";
			case FLY_INTO_WALL -> "experienced kinetic energy";
			case FREEZE -> "froze to death";
			case CONTACT -> damager == null ? "was poked to death" : "was impaled on a stalagmite";
			case FALLING_BLOCK -> "was skewered by a falling stalactite";
			case ENTITY_EXPLOSION -> "was blown up by Creeper";
			case PROJECTILE -> "was shot by Skeleton";
			case ENTITY_ATTACK -> "was slain by " + (damager == null ? "a mob" : damager.getClass().getSimpleName());
		};
		String message = player.getName() + " " + how;
		getPluginManager().callEvent(new PlayerDeathEvent(player, message));
		broadcastMessage(message);
		// The player respawns at once where they died, while a server waits for the player to
		// choose to respawn and then moves them to a spawn point.
		player.setHealth(20);
	}
}
