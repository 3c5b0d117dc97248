/*
 * Listens for player joins, deaths, mob damage and chat, and answers in chat through
 * JavaBot.broadcast. Chat runs through onChat in a fixed order: an instant-ban word list, then
 * checkForSpam for new players, then a per-player reply cap, then the Triggers arrays, where the
 * first match wins and answer posts the reply. Two per-UUID counters, messages and replies, are
 * raised with merge and set back to zero by delayed scheduler tasks. They live in concurrent maps
 * because chat events may arrive off the main server thread. Death messages come from
 * DeathResponses and are chosen either by damage cause or by the mob checks inherited from
 * MobDeaths.
 */
package com.belmelin.plugins.belmelin.javabot;

import com.belmelin.plugins.belmelin.BelmeLin;
import com.belmelin.plugins.belmelin.chatmodcommands.javamute.JavaMute;
import com.belmelin.plugins.belmelin.playercommands.birthday.JavaBirthdays;
import com.belmelin.plugins.belmelin.toggle.Toggle;
import com.belmelin.plugins.belmelin.utilities.Permissions;
import com.belmelin.plugins.belmelin.utilities.TimeUtils;

import github.scarsz.discordsrv.util.PlayerUtil;

import java.util.ArrayList;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class JavaBotChat extends MobDeaths implements Listener {

	/**
	 * Each instance registers itself with the plugin manager when it is built, so every handler
	 * below fires once for each constructed instance.
	 */
	public JavaBotChat(JavaBot jb) {
		BelmeLin.getPlugin().getServer().getPluginManager().registerEvents(this, BelmeLin.getPlugin());
		javaBot = jb;
	}

	/**
	 * Used here only to ask whether the bot is ignoring a player.
	 */
	private final JavaBot javaBot;

	public ConcurrentHashMap<UUID, Integer> replies = new ConcurrentHashMap<>();

	public ConcurrentHashMap<UUID, Integer> messages = new ConcurrentHashMap<>();

	/**
	 * Holds the UUIDs already sent to JavaBot.ban for spamming. Set.add returns true only on the
	 * first insert, so later chat from the same player while the ban takes effect does not ban
	 * again.
	 */
	Set<UUID> impendingBan = ConcurrentHashMap.newKeySet();

	// Bans new, unmuted players who send too many messages before their counter resets.
	public void checkForSpam(AsyncPlayerChatEvent e) {
		Player player = e.getPlayer();
		UUID uuid = player.getUniqueId();

		int MAX_CHAT_ALLOWED = 9;

		if (JavaMute.isMuted(uuid))
			return;
			
		if (!TimeUtils.playerIsNew(player))
			return;

		// Example: a new player sends nine messages within 180 ticks of the first. The ninth
		// raises the count to 9, so that message is cancelled and a single ban is issued. Any
		// later message while the count stays at 9 or more is also cancelled.
		incrementMessage(uuid, 1);

		if (messages.get(uuid) >= MAX_CHAT_ALLOWED) {
			e.setCancelled(true);
			if (impendingBan.add(uuid)) {
				JavaBot.ban(player, "spamming", "spamming", false);
			}
		}
	}

	/**
	 * Each call schedules its own reset, so the counter drops to zero 180 ticks (nine seconds at
	 * 20 ticks per second) after the earliest message still pending. The window therefore starts
	 * at the first message rather than sliding with the last one.
	 */
	public void resetMessages(UUID uuid) {
		Bukkit.getScheduler().runTaskLater(BelmeLin.getPlugin(), () ->

		messages.put(uuid, 0), 180L);
	}

	/**
	 * On a UUID's first call, merge stores amount as a new entry, so the get in checkForSpam never
	 * sees null.
	 */
	public void incrementMessage(UUID uuid, int amount) {
		messages.merge(uuid, amount, Integer::sum);
		resetMessages(uuid);
	}

	public void incrementReplies(UUID uuid, int amount) {
		replies.merge(uuid, amount, Integer::sum);
		resetReplies(uuid);
	}

	/**
	 * Works like resetMessages but waits 3600 ticks, three minutes at 20 ticks per second, before
	 * each zeroing.
	 */
	public void resetReplies(UUID uuid) {
		Bukkit.getScheduler().runTaskLater(BelmeLin.getPlugin(), () ->

		replies.put(uuid, 0), 3600L);
	}

	/**
	 * Because input.contains(s) is tested, any message that holds a trigger as a case-sensitive
	 * substring matches. The equalsIgnoreCase tests only add whole messages that differ from a
	 * trigger in letter case. An empty input matches nothing unless the array holds an empty
	 * string.
	 */
	public boolean chatInArray(String input, String[] array) {
		for (String s : array) {
			if (input.equalsIgnoreCase(s + "?") || input.equalsIgnoreCase(s) || input.contains(s + "?") || input.contains(s))
				return true;
		}
		return false;
	}

	/**
	 * Every bot reply sent through here counts toward the cap of 15 that onChat applies to new
	 * players.
	 */
	public void answer(final Player player, final String message) {
		incrementReplies(player.getUniqueId(), 1);
		JavaBot.broadcast(player, message);
	}
	
	/**
	 * Bukkit's getBoolean returns false for a missing key, so the welcome-back greeting is off
	 * until a true value is stored under the player's UUID.
	 */
	private boolean welcomeToggledOn(Player p) {
		return BelmeLin.getPlugin().getConfig().getBoolean("welcomeMessage." + p.getUniqueId());
	}
	
	/**
	 * LOWEST priority makes this run before the other listeners for the join event.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		String name = player.getName();
		Random random = new Random();

		if (PlayerUtil.isVanished(player))
			return;

		// A first-time player still goes on to the birthday and welcome-back checks below.
		if (!player.hasPlayedBefore()) {
			JavaBot.broadcast(player, "Welcome to the server, " + name + "!");
		}

		// A birthday greeting replaces the welcome-back message. It is broadcast directly, so it
		// does not count toward replies.
		if (JavaBirthdays.isBirthday(player)) {
			JavaBot.broadcast(player, "Happy birthday, " + name + "!");
			return;
		}

		// Admins are checked before donors, so a player who is both gets the admin list. The
		// repeated entry makes "Welcome back, name." come up in 2 of 3 picks.
		if (Permissions.isAdmin(player) && welcomeToggledOn(player)) {
			ArrayList<String> l = new ArrayList<>();
			l.add("Welcome back, " + name + ".");
			l.add("Welcome back " + name + "!");
			l.add("Welcome back, " + name + ".");
			answer(player, l.get(random.nextInt(l.size())));
			return;
		}

		if (Permissions.isDonor(player) && welcomeToggledOn(player)) {
			ArrayList<String> l = new ArrayList<>();
			l.add("Welcome back, " + name + ". Thank you for your support!");
			for (int i=0 ; i < 12 ; i++)
				l.add("Welcome back, " + name + ".");
			l.add("Great to see you again, " + name + "!");
			answer(player, l.get(random.nextInt(l.size())));
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// getLastDamageCause can be null, and then no cause matches and nothing is broadcast.
		EntityDamageEvent.DamageCause causeOfDeath = player.getLastDamageCause() == null ? null : player.getLastDamageCause().getCause();
		if (BelmeLin.getToggleState(Toggle.ASSASSINS))
			return;
		if (causeOfDeath == EntityDamageEvent.DamageCause.STARVATION)
			JavaBot.broadcast(player, DeathResponses.starvedDeath(player));
		if (causeOfDeath == EntityDamageEvent.DamageCause.DROWNING)
			JavaBot.broadcast(player, DeathResponses.drownDeath(player));
		if (causeOfDeath == EntityDamageEvent.DamageCause.VOID)
			JavaBot.broadcast(player, DeathResponses.voidDeath(player));
		// The last damage is cast to int, which truncates it: for example, 7.5 becomes 7.
		if (causeOfDeath == EntityDamageEvent.DamageCause.FALL)
			JavaBot.broadcast(player, DeathResponses.fallDeath(player, (int) player.getLastDamage()));
		if (causeOfDeath == EntityDamageEvent.DamageCause.LAVA)
			JavaBot.broadcast(player, DeathResponses.lavaDeath(player));
		if (causeOfDeath == EntityDamageEvent.DamageCause.FLY_INTO_WALL)
			JavaBot.broadcast(player, DeathResponses.flyIntoWall(player));
		// The block the player died in.
		Material block = player.getLocation().getBlock().getType();
		// Only contact deaths inside a sweet berry bush get a message; other contact deaths stay
		// silent. Each test compares the single cause value, so at most one death message is
		// broadcast.
		if (causeOfDeath == EntityDamageEvent.DamageCause.CONTACT && block == Material.SWEET_BERRY_BUSH)
			JavaBot.broadcast(player, DeathResponses.sweetBerryBush(player));
		if (causeOfDeath == EntityDamageEvent.DamageCause.FREEZE)
			JavaBot.broadcast(player, DeathResponses.frozeToDeath(player));
	}

	@EventHandler
	public void mobKilledPlayer(EntityDamageByEntityEvent e) {
		// Damage events fire for every entity that is hit, so non-players are dropped first.
		if (!(e.getEntity() instanceof Player))
			return;
		final Player p = (Player) e.getEntity();
		if (JavaMute.isMuted(p.getUniqueId()))
			return;
		// The inherited playerDied(p, e) decides whether this hit counts as a death. Only then are
		// the mute, ignore and toggle checks passed and a message sent.
		if (!playerDied(p, e))
			return;
		if (javaBot.ignoringPlayer(p.getUniqueId()))
			return;
		if (BelmeLin.getToggleState(Toggle.ASSASSINS))
			return;
		// These are independent ifs, not else-if, so every check that returns true broadcasts its
		// own message.
		if (creeperKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.creeperDeath(p));
		if (chargedCreeperKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.chargedCreeperDeath(p));
		if (zombieKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.zombieDeath(p));
		if (babyZombieKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.babyZombieDeath(p));
		if (endermanKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.endermanDeath(p));
		if (piglinKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.piglinDeath(p));
		if (hoglinKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.hoglinDeath(p));
		if (goatKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.goatDeath(p));
		if (skeletonKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.skeletonDeath(p));
		if (stalactiteKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.fallingStalactite(p));
		if (stalagmiteKilledPlayer(e))
			JavaBot.broadcast(p, DeathResponses.stalagmite(p));
	}

	/**
	 * Matched through chatInArray, so a message containing any entry is cancelled and its sender
	 * banned, with the full message text passed as the second argument.
	 */
	private final String[] instantban = { "faggot", "nigger", "n!gger", "./\\/igger", "/\\/igger" };

	@EventHandler()
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String chat = e.getMessage();
		// Runs before the spam check and the reply cap, so ignored players and players over the
		// cap are still banned.
		if (chatInArray(chat, instantban)) {
			e.setCancelled(true);
			JavaBot.ban(p, "using inappropriate language", chat);
			return;
		}
		checkForSpam(e);
		// Seeds the counter so the cap test below never unboxes null. That test groups as (cap
		// reached and player new) or (bot ignoring player), so an ignored player gets no reply
		// whatever their count.
		replies.putIfAbsent(p.getUniqueId(), 0);
		// New players get at most 15 replies until their counter resets
		if (replies.get(p.getUniqueId()) >= 15 && TimeUtils.playerIsNew(p) || javaBot.ignoringPlayer(p.getUniqueId()))
			return;
		// Triggers are tried in this order and the first match answers. For example, "i need help,
		// where is spawn" gets the help answer, because iNeedHelp is checked before whereIsSpawn.
		if (chatInArray(chat, Triggers.iNeedHelp)) {
			answer(p, Answers.iNeedHelp(p));
			return;
		}
		if (chatInArray(chat, Triggers.donate)) {
			answer(p, Answers.donate(p));
			return;
		}
		if (chatInArray(chat, Triggers.whereDidIDie)) {
			answer(p, Answers.whereDidIDie(p));
			return;
		}
		if (chatInArray(chat, Triggers.discord)) {
			answer(p, Answers.discord(p));
			return;
		}
		if (chatInArray(chat, Triggers.howOld)) {
			answer(p, Answers.howOld(p));
			return;
		}
		if (chatInArray(chat, Triggers.whatsTheSeed)) {
			answer(p, Answers.whatsTheSeed(p));
			return;
		}
		if (chatInArray(chat, Triggers.event)) {
			answer(p, Answers.event(p));
			return;
		}
		if (chatInArray(chat, Triggers.isXAllowed)) {
			answer(p, Answers.isXAllowed(p));
			return;
		}
		if (chatInArray(chat, Triggers.whereIsSpawn)) {
			answer(p, Answers.whereIsSpawn(p));
			return;
		}
		if (chatInArray(chat, Triggers.whereIsEnd)) {
			answer(p, Answers.whereIsEnd(p));
			return;
		}
		if (chatInArray(chat, Triggers.teleport)) {
			answer(p, Answers.canITeleport(p));
			return;
		}
		if (chatInArray(chat, Triggers.canIBeStaff)) {
			answer(p, Answers.canIBeStaff(p));
			return;
		}
		if (chatInArray(chat, Triggers.whosAnya)) {
			answer(p, Answers.whosAnya(p));
			return;
		}
		if (chatInArray(chat, Triggers.worldBorder)) {
			answer(p, Answers.worldBorder(p));
			return;
		}
		if (chatInArray(chat, Triggers.unlockChest)) {
			answer(p, Answers.unlockChest(p));
			return;
		}
		if (chatInArray(chat, Triggers.hopperAccess)) {
			answer(p, Answers.hopperAccess(p));
			return;
		}
		if (chatInArray(chat, Triggers.difficulty)) {
			answer(p, Answers.difficulty(p));
			return;
		}
		if (chatInArray(chat, Triggers.claimLand)) {
			answer(p, Answers.claimLand(p));
			return;
		}
		if (chatInArray(chat, Triggers.whatsMyCoords)) {
			answer(p, Answers.whatsMyCoords(p));
			return;
		}
		if (chatInArray(chat, Triggers.isTherePvp)) {
			answer(p, Answers.isTherePvp(p));
			return;
		}
		if (chatInArray(chat, Triggers.whereAmI)) {
			answer(p, Answers.whereAmI(p));
			return;
		}
		// The recipe reply is built from JavaBotRecipes with a fixed link string instead of an
		// Answers method.
		if (chatInArray(chat, JavaBotRecipes.shieldRecipe)) {
			answer(p, JavaBotRecipes.recipeAnswer(p, "https://mc.blockworld.example/SMJrLknz4rPZ"));
			return;
		}
	}
}
