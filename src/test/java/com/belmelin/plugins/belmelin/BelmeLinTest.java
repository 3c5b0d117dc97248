/*
 * Starts a fresh StandInServer in a temporary folder before each test, with its output discarded,
 * and drives it only through console lines such as join, chat, die, hit, tick and config. The
 * helpers cut server.log down to the lines one call produced and strip JavaBot's chat prefix, so
 * each test asserts on the bot's replies, bans and broadcasts. Config keys are written with UUIDs
 * from id(), which must equal the UUIDs the server gives players.
 */
package com.belmelin.plugins.belmelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belmelin.plugins.belmelin.javabot.JavaBot;
import com.belmelin.plugins.belmelin.utilities.Permissions;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.luckperms.api.model.user.UserManager;
import net.luckperms.api.node.Node;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/** The plug-in as the stand-in server loads it from plugin.yml, driven by console lines. */
class BelmeLinTest {
	@TempDir
	File root;
	StandInServer server;

	@BeforeEach
	void start() throws Exception {
		// Output goes to a null stream, but every shown line is still kept in server.log, which
		// run reads.
		server = new StandInServer(root, new PrintStream(OutputStream.nullOutputStream()));
	}

	/** Runs the lines; returns every line the server showed for them. */
	List<String> run(String... lines) {
		// Marks where this call's lines begin, so earlier output from the same test is left out.
		int from = server.log.size();
		for (String line : lines)
			server.command(line);
		// Copied because subList is only a view of the live log, which later commands extend.
		return new ArrayList<>(server.log.subList(from, server.log.size()));
	}

	/** Runs the lines; returns what JavaBot said in chat. */
	List<String> bot(String... lines) {
		// 10 is the length of "[JavaBot] ", so only the bot's message text remains.
		return run(lines).stream().filter(l -> l.startsWith("[JavaBot] ")).map(l -> l.substring(10)).toList();
	}

	static String id(String name) {
		// The name-based UUID of "OfflinePlayer:" + name, the scheme Bukkit uses for offline-mode
		// players. Config entries keyed by it only count if the server assigns players the same
		// id.
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	void assertAnswer(String expected, List<String> answers) {
		// Exactly one reply, and it must contain the expected text.
		assertEquals(1, answers.size(), answers.toString());
		assertTrue(answers.get(0).contains(expected), answers.get(0) + " lacks " + expected);
	}

	@Test
	void joinGreetings() {
		assertEquals(List.of("Welcome to the server, Newbie!"), bot("join Newbie"));
		// "%<td" reuses the same date for the day, so 5 March gives 03-05, the form JavaBirthdays
		// compares.
		server.command("config birthdays." + id("Cake") + " \"" + String.format("%tm-%<td", LocalDate.now()) + "\"");
		assertEquals(List.of("Happy birthday, Cake!"), bot("join Cake 40"));
		// Holders of java.admin or java.donor get no greeting until their welcomeMessage entry is
		// true. After that they rejoin and are welcomed back.
		assertEquals(List.of(), bot("join Admin 40 java.admin", "join Donor 40 java.donor"));
		List<String> back = bot("quit Admin", "quit Donor", "config welcomeMessage." + id("Admin") + " true",
				"config welcomeMessage." + id("Donor") + " true", "join Admin 40", "join Donor 40");
		assertEquals(2, back.size());
		assertTrue(back.get(0).startsWith("Welcome back") && back.get(0).contains("Admin"), back.get(0));
		// Either opening is accepted because the greeting is picked at random.
		assertTrue(back.get(1).matches("(Welcome back|Great to see you again), Donor.*"), back.get(1));
		// A player who joins vanished gets no greeting.
		assertEquals(List.of(), bot("join Ghost new vanished"));
	}

	@Test
	void knownQuestions() {
		server.command("join Asker 40");
		Map<String, String> answers = Map.of("where is spawn", "42, 72, -92", "How old is the server", "December 17th, 2021",
				"hey, is there a discord?", "https://discord.example/server", "please help, where is spawn", "/help",
				"so how do i make a shield", "https://mc.blockworld.example/SMJrLknz4rPZ", "!pvp", "/pvp");
		// Map.of has no set order, so each question is sent and checked on its own.
		answers.forEach((question, expected) -> assertAnswer(expected, bot("chat Asker " + question)));
		server.command("join Mod 40 java.chatmod");
		assertAnswer("/tp", bot("chat Mod can i teleport to spawn"));
		// Only the java.chatmod holder is told about /tp.
		assertFalse(bot("chat Asker can i teleport to spawn").get(0).contains("/tp"));
		assertTrue(bot("chat Mod can i be staff").get(0).matches(".*(already|yes you can).*"));
		assertFalse(bot("chat Asker can i be staff").get(0).matches(".*(already|yes you can).*"));
		server.command("join PlayerOneFan 40");
		assertFalse(bot("chat PlayerOneFan how old is the server").get(0).toLowerCase().contains("you created"));
	}

	@Test
	void eventAnswer() {
		run("join Host 40", "join Guest 40");
		assertFalse(bot("chat Guest where's the event").get(0).contains("100, 64, -20"));
		run("config event.world world_nether", "config event.location 100, 64, -20", "config event.host " + id("Host"));
		List<String> guest = new ArrayList<>();
		// The answer is random, so thirty tries make it likely that a variant naming Host appears.
		// Every variant must still give the place and the nether, and none may address Guest as
		// the host.
		for (int i = 0; i < 30; i++)
			guest.addAll(bot("chat Guest where's the event"));
		assertTrue(guest.stream().allMatch(l -> l.contains("at 100, 64, -20 in the nether") && !l.contains("yoursel")));
		assertTrue(guest.stream().anyMatch(l -> l.contains("Host")));
		assertTrue(bot("chat Host where's the event").get(0).matches("Host, (you|there is currently an event hosted by yourself).*"));
	}

	@Test
	void whereDidIDieWhereAmIAndTheBorder() {
		server.command("join Dier 40");
		// Before any death there is no place to report.
		assertFalse(bot("chat Dier where did i die").get(0).contains(" at "));
		server.command("die Dier FALL 30 world 5 64 -7");
		// The world named world is reported as overworld, and the spot as block coordinates.
		assertAnswer("you hit the ground too hard in the overworld at 5, 64, -7", bot("chat Dier where did i die"));
		server.command("die Dier LAVA 5 world_nether 1 127 1");
		// A nether death at y 127 is expected to be called the nether roof.
		assertAnswer("you tried to swim in lava on the nether roof at 1, 127, 1", bot("chat Dier where did i die"));
		assertAnswer("3, 60, 4 in the end", bot("move Dier world_the_end 3 60 4", "chat Dier where am i"));
		// The border reported is the one for the world the player stands in: 2000 here, then 500
		// after the move to the nether.
		assertAnswer("2000", bot("move Dier world 0 64 0", "border world 2000", "chat Dier what's the world border"));
		assertAnswer("nether", bot("move Dier world_nether 0 64 0", "border world_nether 500", "chat Dier what's the world border"));
		assertTrue(bot("chat Dier what's the world border").get(0).contains("500"));
	}

	@Test
	void replyCap() {
		// Fifteen answers pass with tick 200 between them, the sixteenth gets no reply, and after
		// tick 600 the bot answers again.
		server.command("join Fresh");
		for (int i = 0; i < 15; i++)
			assertAnswer("seed", bot("chat Fresh whats the seed", "tick 200"));
		assertEquals(List.of(), bot("chat Fresh whats the seed"));
		assertAnswer("seed", bot("tick 600", "chat Fresh whats the seed"));
		// A UUID in the ignored list silences the bot for that player, as JavaBot.ignoringPlayer
		// checks.
		assertEquals(List.of(), bot("config ignored [" + id("Quiet") + "]", "join Quiet 40", "chat Quiet where is spawn"));
	}

	@Test
	void spamBan() {
		server.command("join Spammer");
		for (int i = 0; i < 8; i++)
			assertTrue(run("chat Spammer hi").contains("<Spammer> hi"));
		// The ninth hi is held back and triggers the ban.
		List<String> ninth = run("chat Spammer hi");
		assertFalse(ninth.contains("<Spammer> hi"));
		// "until" marks a ban that expires, the one-day kind, rather than one for good. The kick
		// and the broadcast follow it.
		assertEquals(1, ninth.stream().filter(l -> l.startsWith("Spammer was banned by JavaBot until")).count(), ninth.toString());
		assertTrue(ninth.containsAll(List.of("Spammer was kicked: You have been banned for spamming.", "[JavaBot] Spammer has been banned for spamming.")));
		// The expiry is a day ahead, so rejoining is refused.
		assertEquals(List.of("Spammer is banned from this server"), run("join Spammer"));

		// Muted is on the muted list. Neither Muted nor Old has any of their twelve messages held
		// back.
		run("config muted [" + id("Muted") + "]", "join Muted", "join Old 40", "join Later");
		for (int i = 0; i < 12; i++)
			assertTrue(run("chat Muted hi", "chat Old hi").containsAll(List.of("<Muted> hi", "<Old> hi")));
		// For Later, tick 180 before the ninth message splits the sixteen into two bursts, and all
		// of them must pass.
		for (int i = 0; i < 16; i++)
			assertTrue(run(i == 8 ? "tick 180" : "tick 0", "chat Later hi").contains("<Later> hi"));
	}

	@Test
	void bannedWords() {
		// Even a java.admin holder is banned for good for this message.
		List<String> shown = run("join Rude 400 java.admin", "chat Rude you /\\/igger");
		assertTrue(shown.contains("Rude was banned by JavaBot for good: using inappropriate language"), shown.toString());
		assertTrue(shown.contains("[JavaBot] Rude has been banned for using inappropriate language."));
		// Only lines starting with the player's name may contain the word, so the broadcast must
		// not echo the message.
		assertTrue(shown.stream().noneMatch(l -> l.contains("igger") && !l.startsWith("Rude ")));
		// JavaBot.evidence keeps the message exactly as sent, keyed by the player's UUID.
		assertEquals("you /\\/igger", JavaBot.evidence.get(UUID.fromString(id("Rude"))));
	}

	@Test
	void deathRemarks() {
		server.command("join Faller 40");
		List<String> fall = bot("die Faller FALL 23.5");
		assertAnswer("23 damage", fall);
		assertAnswer("Faller", fall);
		// Contact damage at a spot with no berry bush gives no remark. With the block placed at
		// the spot, the berry remark follows.
		assertEquals(List.of(), bot("die Faller CONTACT 1 world 42 73 -91"));
		assertAnswer("berry", bot("block world 42 72 -92 SWEET_BERRY_BUSH", "die Faller CONTACT 1 world 42 72 -92"));
		// With toggles.ASSASSINS true, a death gives no remark.
		assertEquals(List.of(), bot("config toggles.ASSASSINS true", "die Faller FALL 23"));
	}

	@Test
	void mobKills() {
		server.command("join Victim 40");
		Map<String, String> remarks = Map.ofEntries(Map.entry("creeper", "hiss"), Map.entry("charged_creeper", "charged"),
				Map.entry("zombie", "undead"), Map.entry("baby_zombie", "baby"), Map.entry("enderman", "enderman"),
				Map.entry("piglin", "piglin"), Map.entry("hoglin", "hoglin"), Map.entry("goat", "goat"),
				Map.entry("skeleton", "skeleton"), Map.entry("arrow", "skeleton"), Map.entry("stalactite", "stalactite"));
		remarks.forEach((mob, remark) -> {
			// 20 damage is expected to kill, so playerDied holds, and the mob's remark must name
			// Victim.
			List<String> said = bot("hit Victim " + mob + " 20");
			assertAnswer(remark, said);
			assertAnswer("Victim", said);
		});
		// A 5 damage hit leaves Victim alive, so nothing is said.
		assertEquals(List.of(), bot("hit Victim zombie 5"));
		assertAnswer("Victim", bot("hit Victim stalagmite 15"));
		// Each case sets one key, hits, then writes ~ (YAML null) to the same key, taken with
		// split(" ")[0], before the next case.
		for (String hold : List.of("muted [" + id("Victim") + "]", "ignored [" + id("Victim") + "]", "toggles.ASSASSINS true"))
			assertEquals(List.of(), bot("config " + hold, "hit Victim zombie 20", "config " + hold.split(" ")[0] + " ~"));
	}

	@Test
	void rankChecks() {
		run("join RAdmin 1 java.admin java.gamemod java.donor", "join RGame 1 java.gamemod java.chatmod", "join RShadow 1 java.shadowmod",
				"join RChat 1 java.chatmod", "join RBoss 1 java.admin", "join RDonor 1 java.donor", "join RStatus 1 java.donorstatus", "join RPlain 1");
		Player admin = server.getPlayerExact("RAdmin"), game = server.getPlayerExact("RGame"), shadow = server.getPlayerExact("RShadow"),
				chat = server.getPlayerExact("RChat"), donor = server.getPlayerExact("RDonor"), status = server.getPlayerExact("RStatus"),
				plain = server.getPlayerExact("RPlain");
		// RAdmin holds java.gamemod yet must not count as a game mod, and RGame holds java.chatmod
		// yet must not count as a chat mod.
		assertTrue(Permissions.isAdmin(admin) && !Permissions.isAdmin(game));
		assertTrue(Permissions.isGameMod(game) && !Permissions.isGameMod(admin));
		assertTrue(Permissions.isShadowMod(shadow) && !Permissions.isShadowMod(chat));
		assertTrue(Permissions.isChatMod(chat) && !Permissions.isChatMod(game));
		assertTrue(Permissions.isStaff(admin) && Permissions.isStaff(shadow) && Permissions.isStaff(chat) && !Permissions.isStaff(donor));
		// The CommandSender overload must agree with the Player one.
		assertTrue(Permissions.isStaff((CommandSender) server.getPlayerExact("RBoss")) && !Permissions.isStaff((CommandSender) donor));
		assertTrue(Permissions.isSeniorStaff(admin) && Permissions.isSeniorStaff(game) && Permissions.isSeniorStaff(shadow));
		assertFalse(Permissions.isSeniorStaff(chat));
		// RAdmin's java.donor does not make it a donor, and donor status alone is not donor rank.
		assertTrue(Permissions.isDonor(donor) && !Permissions.isDonor(status) && !Permissions.isDonor(admin));
		assertTrue(Permissions.hasDonorStatus(donor) && Permissions.hasDonorStatus(status) && !Permissions.hasDonorStatus(plain));
		// VIP covers donor status and chat mods, but not plain players.
		assertTrue(Permissions.isVIP(status) && Permissions.isVIP(chat) && !Permissions.isVIP(plain));
	}

	@Test
	void addAndRemovePermission() {
		server.command("join Granted 40");
		Player p = server.getPlayerExact("Granted");
		// Each check reloads the user through LuckPerms, so it sees the stored change.
		UserManager users = BelmeLin.getLuckPerms().getUserManager();
		Node donor = Node.builder("java.donor").build();
		Permissions.addPermission(users.loadUser(p.getUniqueId()).join(), "java.donor");
		assertTrue(users.loadUser(p.getUniqueId()).join().data().toCollection().contains(donor));
		assertTrue(Permissions.isDonor(p));
		Permissions.removePermission(users.loadUser(p.getUniqueId()).join(), "java.donor");
		assertFalse(users.loadUser(p.getUniqueId()).join().data().toCollection().contains(donor));
		// isDonor follows the node as it is added and removed.
		assertFalse(Permissions.isDonor(p));
	}
}
