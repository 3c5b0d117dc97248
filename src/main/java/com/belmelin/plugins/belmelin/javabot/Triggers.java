/*
 * Holds the package-private phrase arrays that JavaBotChat.onChat passes to chatInArray, one array
 * per kind of question. A message matches an array when it contains one of its phrases with the
 * same letter case, or when the whole message equals a phrase ignoring case, with or without a
 * trailing question mark. Entries starting with "!" act as short chat commands.
 */
package com.belmelin.plugins.belmelin.javabot;

public class Triggers {

	/**
	 * Each phrase must appear exactly, so a shorter wording such as "hopper broke" does not match.
	 */
	static String[] hopperAccess = { "my hopper won't work", "hopper isn't working", "hopper won't transfer" };

	/**
	 * "is pvp" is a substring of most other entries here, so any message that holds one of those
	 * longer lowercase phrases already matches through it.
	 */
	static String[] isTherePvp = { "is there pvp", "does this server have pvp", "is pvp enabled", "is pvp on", "is pvp allowed", "is pvp", "is there pvp on this server", "!pvp" };

	static String[] iNeedHelp = { "i need help", "please help", "someone please help", "someone help" };

	static String[] difficulty = { "what's the difficulty", "is this server on hard", "what is the difficulty", "whats the difficulty" };

	/**
	 * Capitalized entries only match a message with the same letter case or a whole message equal
	 * to them ignoring case. Repeated entries change nothing, because chatInArray returns on the
	 * first match.
	 */
	static String[] howOld = { "How old is the server", "How long has the server been around", "How long has the server been around for", "How long has the server been around",
			"How long has the server been around", "how old is this server", "how old is this server", "how old is the server", "how long has this server been up",
			"how long has this server been up", "how long has this server", "when did this server", "when was this server made", "!howold" };

	/**
	 * Besides questions about one person, the owner questions and the "!" command also route to
	 * the whosAnya answer.
	 */
	static String[] whosAnya = { "Who is quillpond", "Who's quillpond", "who is quill", "why does quillpond own everything", "who is quillp", "who's quillpo", "whose quillpond",
			"is quill an admin", "is quillpond an admin", "why does quill own everything", "who's quillpond", "whos quill", "whos quill", "who is quill", "Who's quillpon",
			"who is the owner", "who's the owner", "who's the server owner", "Who founded this server", "who owns this server", "!quill" };

	static String[] whereIsEnd = { "where is the end portal", "where is the end", "!end" };

	/**
	 * "how do i unlock" contains the other lowercase "how do i" entries, so any message matching
	 * one of them matches this shorter phrase as well.
	 */
	static String[] unlockChest = { "how do I unlock a chest", "how do i unlock a chest", "how do i unlock my chest", "how do I unlock my chest", "how can i unlock a chest",
			"how can i unlock a chest", "how can i unlock my chest", "how can i unlock my chest", "how do i unlock", "!unlock" };

	static String[] whereAmI = { "where am i", "what are my coords", "what are my coordinates", "!loc", "!location" };

	static String[] areThereShops = { "Are there shops", "is there shops", "are there any shops", "where are the shops", "where do you shop", "where is the shopping",
			"cords to the shopping district", "!shop" };

	static String[] whatsTheSeed = { "whats the seed", "whats the seed", "is the seed public", "what is the seed", "!seed" };

	static String[] iLoveJavaBot = { "I love javabot", "javabot i love you", "i love you javabot" };

	static String[] iHateJavaBot = { "I hate javabot", "javabot i hate you", "i hate you javabot" };

	static String[] isXAllowed = { "is griefing allowed", "can you grief", "is stealing allowed", "are you allowed to grief", "are you allowed to steal", "can you loot unclaimed",
			"is looting allowed" };

	static String[] canITeleport = { "can i teleport to spawn", "is there a way to teleport", "are there warps", "can you teleport me" };

	/**
	 * onChat uses this array for the teleport answer.
	 */
	static String[] teleport = { "can i teleport to spawn", "is there a way to teleport", "are there warps", "can you teleport me" };

	static String[] buildShop = { "can I build a shop", "how do i build a shop", "can i build a shop", "how do i build a shop", "may i build a shop", "may i build a shop",
			"where do i build a shop", "where do i build a shop", "!buildshop" };

	/**
	 * Includes complaints about lost items, not only questions, so a message containing "omg my
	 * stuff" gets the death-location answer.
	 */
	static String[] whereDidIDie = { "where did i die", "i can't find where i died", "not sure where i died", "any way to see where i died", "omg my stuff",
			"i can't find my stuff", "i can't find my items", "is there a way to see where you died", "is there a way to see where i died", "!death" };

	static String[] claimLand = { "how do i claim", "can i claim land", "how do i claim land", "is there claims", "are there claims", "can you claim on this server",
			"can you claim land on this server", "are there claims on this server", "are there land claims on this server", "How do you claim", "how do you claim", "!claim" };

	static String[] discord = { "what's the discord", "what is the discord", "discord link", "whats the discord", "!discord", "is there a discord" };

	static String[] event = { "wheres the event", "where's the event", "is there an event", "coords for the event", "where is the event", "!event" };

	/**
	 * Most of these share no prefix with each other, so each wording must be listed on its own.
	 * The entry ending in "?" only matches messages that contain that question mark.
	 */
	static String[] whatsMyCoords = { "how do i see my cords", "how do i view my coords", "where do i see coords", "how do i display my coordinates", "how do i display my cords",
			"how do i see my coordinates", "how do i view my coordinates", "how do you view your coordinates", "how can i see my coordinates?", "how do i see my coords", "how do i view my cords" };

	/**
	 * The lowercase "where is spawn" contains "where is spawn located" and "where is spawn at", so
	 * those longer entries add no new matches.
	 */
	static String[] whereIsSpawn = { "Where is spawn", "where is spawn", "where is spawn located", "coords for spawn", "wheres spawn", "where's spawn", "where is spawn located",
			"where is spawn at", "where is spawn at", "where is the spawn", "where is the spawn", "how do i get to spawn", "!spawn" };

	/**
	 * Checked second in onChat, right after iNeedHelp, so a message that also contains a later
	 * trigger gets the donation answer.
	 */
	static String[] donate = { "how do i donate", "how do i donate", "where do i donate", "where do i donate", "where can i donate", "where can i donate", "can we donate",
			"can we donate", "how do i get a donor tag", "how do you get a donor tag", "how do i get a donor tag", "how do you get a donor tag", "i would like to donate",
			"I'd like to help support java survival", "!donate" };

	static String[] whereIsNetherHub = { "where is the nether hub", "where is the nether hub", "where is the hub", "where's the nether portal", "where's the nether",
			"where is the nether", "where is the nether", "where is the hub", "where's the nether", "is there a nether hub", "!netherhub" };

	/**
	 * Covers wordings with and without the apostrophe, plus general questions about map size.
	 */
	static String[] worldBorder = { "what's the world border", "what's the world border", "what is the world border", "what is the world border", "what is world border",
			"what is world borer", "what's the world border set at", "What's the world border set at", "whats the world border", "whats the world border", "how big is the world",
			"how big is the map", "!worldborder" };

	/**
	 * Checked after the teleport array in onChat, so a message that contains a phrase from both
	 * gets the teleport answer.
	 */
	static String[] canIBeStaff = { "can i be staff", "can i be staff", "may i be staff", "may i be staff" };
	
}
