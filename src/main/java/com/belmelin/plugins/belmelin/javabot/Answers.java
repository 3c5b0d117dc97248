/*
 * Builds the chat replies a bot sends back to a player: each static method takes the asking
 * player, fills one or more lists of candidate lines with the player's name, and returns one line
 * chosen by the shared Random. Some methods pick which list to draw from using Permissions checks,
 * the world's environment, the state held by Event, or the DeathLog maps. Nothing is stored
 * between calls except the Random, so the lists are rebuilt on every call and the methods can be
 * called in any order.
 */
package com.belmelin.plugins.belmelin.javabot;

import com.belmelin.plugins.belmelin.nickLog.DeathLog;
import com.belmelin.plugins.belmelin.playercommands.Event;
import com.belmelin.plugins.belmelin.utilities.Permissions;
import com.belmelin.plugins.belmelin.utilities.Utils;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Every method is static and returns only a String; sending it to chat is left to the caller.
 */
public class Answers {

	
	//the bot will use this when responding so that it is not always the same answers
	private static final Random random = new Random();



	/**
	 * The player's name is read once and spliced into every candidate, so both pools are built
	 * before the permission check picks one.
	 */
	public static String whosAnya(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		ArrayList<String> anya = new ArrayList<String>();
		String name = p.getName();


		l.add(name+", tallowmere is the server owner.");
		l.add(name+", tallowmere is the owner of the server.");
		l.add("tallowmere is an admin as well as the server owner, "+name+".");
		l.add(name+", tallowmere is a server admin and the owner.");


		anya.add("I'm not going to answer that question, "+name+".");
		anya.add("According to my programming, you are tallowmere, "+name+".");
		anya.add(name+", I queried my database and it looks like you are tallowmere.");


		// Players passing Permissions.isAnya draw from the three-line pool, everyone else from the
		// four-line one; for example, a player failing the check gets l.get(random.nextInt(4)), an
		// index from 0 to 3.
		if (Permissions.isAnya(p)) {
			return anya.get(random.nextInt(anya.size()));
		}
		else {
			return l.get(random.nextInt(l.size()));
		}


	}





	/**
	 * Pattern shared by every method: the list is never empty, and nextInt(size) returns 0 to
	 * size-1, so get cannot go out of range.
	 */
	public static String iNeedHelp(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();


		l.add(name+", you can type /help for a list of commands. You can also ask for help on our Discord: https://discord.example/server");
		l.add(name+", you can type /help for a list of commands.");
		l.add("You can type /help for a list of commands, "+name+".");


		// Three lines, so nextInt(3) picks index 0, 1 or 2 with equal chance.
		return l.get(random.nextInt(l.size()));
	}




	/**
	 * Same name-splicing pattern with one pool of three fixed lines and no permission check.
	 */
	public static String whosJenguh(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", Quillbrook is a long time player and server admin.");
		l.add(name+", Quillbrook is a server administrator and long time player.");
		l.add("Quillbrook is a server admin, "+name+".");


		return l.get(random.nextInt(l.size()));
	}



	/**
	 * Only text about the /pvp command is returned; no player or world state is read.
	 */
	public static String isTherePvp(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", you can type /pvp to toggle PVP combat. Before doing so, please read /rules pvp.");
		l.add(name+", you can toggle PVP combat by typing /pvp on and /pvp off.");
		l.add(name+", PVP combat is disabled by default. You can enable it with /pvp.");

		return l.get(random.nextInt(l.size()));
	}



	/**
	 * Works in two passes: the first fills event, self or noEvent depending on Event.exists() and
	 * the host, and the second checks the same conditions again to choose which list to draw from,
	 * so the two passes must stay in step or an empty list would be drawn from.
	 */
	public static String event(Player p) {

		ArrayList<String> event = new ArrayList<String>();
		ArrayList<String> noEvent = new ArrayList<String>();
		ArrayList<String> self = new ArrayList<String>();
		String name = p.getName();


		//Event exists, Location, Leader, and World Checks

		if(Event.exists()) {

			//wstring - the world the event is in
			//location - where the event is located
			//leader - the event host

			String wstring = Utils.worldToString(Event.getWorld());
			// Event.getLocation already returns text, so it is inserted as is, while the world is
			// turned into text through Utils.worldToString.
			String location = Event.getLocation();


			event.add(name+", there's an event going on right now at "+location+" in the "+wstring+".");
			event.add(name+", it looks like there's an event happening now at "+location+" in the "+wstring+".");
			event.add("There is currently an event ongoing at "+location+" in the "+wstring+".");

			// With no host set, only the three general event lines are added and the event pool
			// stays at three.
			if(Event.getLeader() != null) {

				Player leader = Event.getLeader();
				String lead = leader.getName();

				// This is a reference comparison, so only the very same Player object as the host
				// counts. When it matches, self gets four lines and event keeps just its three
				// general ones.
				if (p==leader) {
					self.add(name+", you're currently hosting an event at "+location+" in the "+wstring+".");
					self.add(name+", you're hosting an event at "+location+" in the "+wstring+".");
					self.add(name+", you are hosting an event at "+location+" in the "+wstring+".");
					self.add(name+", there is currently an event hosted by yourself at "+location+" in the "+wstring+".");
				}

				else {
					// For any other asker, event grows to seven lines, so host-specific and
					// general replies are mixed in one draw of nextInt(7).
					event.add( lead+" is currently hosting an event at "+location+" in the "+wstring+".");
					event.add( name+", there's an event being hosted by "+lead+" at "+location+" in the "+wstring+".");
					event.add( name+", it looks like "+lead+" is hosting an event right now at "+location+" in the "+wstring+".");
					event.add( "There's an ongoing event right now hosted by "+lead+" at "+location+" in the "+wstring+".");
				}
			}


		}

		else {

			noEvent.add("It doesn't look like an event is taking place at the moment, "+name+".");
			noEvent.add("There isn't an event happening right now, "+name+".");

		}






		//Return response.





		if(Event.exists()) {

			// p was already dereferenced by getName, so it is never null; with no host, p==null is
			// false and the event pool is used.
			if(p==Event.getLeader()) {
				return self.get(random.nextInt(self.size()));
			}

			else {
				return event.get(random.nextInt(event.size()));
			}
		}

		else {
			// Only reached when no event exists, drawing one of the two noEvent lines.
			return noEvent.get(random.nextInt(noEvent.size()));
		}
	}




	//Player p - a player who wants to find out where they are

	public static String whereAmI(Player p) {

		// The coordinates and world come from the player's current position at the time of the
		// call.
		ArrayList<String> l = new ArrayList<String>();


		//location - display where the player is located in string form
		//world - display what world the player is located in string form

		String location = Utils.locationToString(p);
		// Utils.locationToString is called with the Player here and with a Location in
		// whereDidIDie, while worldToString turns the World into the text used after "the".
		String world = Utils.worldToString(p.getWorld());
		String name = p.getName();


		l.add(name+", you're located at "+location+" in the "+world+".");
		l.add("You're at "+location+" in the "+world+", "+name+".");

		return l.get(random.nextInt(l.size()));
	}





	/**
	 * The method only returns one of six lines; it takes no action on the player.
	 */
	public static String iHateJavaBot(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add("I'm a robot, not a miracle worker, "+name+".");
		l.add(name+", I am muting you for 5 minutes for violating rule 6.");
		l.add("That's not nice of you to say, "+name+".");
		l.add(name+", I will submit your feedback to my creator.");
		l.add("You can /donate to the server to improve my hardware, "+name+".");
		l.add("I'm sorry about that, "+name+".");

		return l.get(random.nextInt(l.size()));
	}




	/**
	 * Permissions.isNick decides the pool: four lines for players passing it, four different lines
	 * for everyone else.
	 */
	public static String iLoveJavaBot(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		ArrayList<String> nick = new ArrayList<String>();
		String name = p.getName();


		l.add("You can support my hardware by typing /donate, "+name+". ");
		l.add("I'm sorry, "+name+", I am not programmed to love.");
		l.add(name+": NullPointerException... love not found.");
		l.add(name+", did you know you can buy me new computer parts if you /donate?");

		nick.add("I love you too, _CalderW. Or at least, that's what I'm programmed to say.");
		nick.add("According to my files, I love you too, "+name+".");
		nick.add(name+", without you, I would be nothing.");
		nick.add("Your words means the world and more to me, "+name+".");

		// Both pools hold four lines, so either branch draws with nextInt(4).
		if(Permissions.isNick(p)) {
			return nick.get(random.nextInt(nick.size()));
		}
		else {
			return l.get(random.nextInt(l.size()));
		}
	}




	/**
	 * The difficulty is fixed text and is not read from the player's world.
	 */
	public static String  difficulty(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", the difficulty is set to hard.");
		l.add(name+", this server is set to hard difficulty.");
		l.add("The difficulty is set to hard, "+name+".");

		return l.get(random.nextInt(l.size()));
	}



	/**
	 * The coordinates are fixed text, not looked up from any world.
	 */
	public static String whereIsEnd(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", the nether portal to the end can be found at x-118, y120, z585.");
		l.add(name+", you'll find the nether portal to the end dimension at at x-118, y120, z585.");

		return l.get(random.nextInt(l.size()));
	}




	public static String  whatsTheSeed(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", I'm sorry, the world seed is not public.");
		l.add(name+", the world seed is private.");
		l.add("I'm sorry "+name+", I cannot give out the world seed.");
		l.add("Sorry, "+name+", the world seed is not public.");

		return l.get(random.nextInt(l.size()));
	}



	/**
	 * Only the player is passed in, so the reply cannot depend on what was asked; every line
	 * points to /rules.
	 */
	public static String  isXAllowed(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();


		l.add(name+", please type /rules to read the rules.");
		l.add(name+", type /rules to view the server rules.");
		l.add(name+", you can view the server rules by typing /rules.");
		l.add("That is against the rules, "+name+". Please read the /rules.");

		return l.get(random.nextInt(l.size()));
	}




	/**
	 * Reads two DeathLog maps keyed by the player's UUID; the reason map alone decides whether a
	 * death is on record, and the location map is read for the same id after that check.
	 */
	public static String  whereDidIDie(Player p) {

		ArrayList<String> died = new ArrayList<String>();
		ArrayList<String> diedOnNetherRoof = new ArrayList<String>();
		ArrayList<String> noDeath = new ArrayList<String>();
		UUID id = p.getUniqueId();

		String name = p.getName();


		//If the player has no record of dying in the death log, just tell them.

		if(DeathLog.reason.get(id) == null) {

			// A null reason covers both a missing key and a stored null; either way one of six
			// lines is returned before the location map is touched.
			noDeath.add("I don't have any records of you dying, "+name+".");
			noDeath.add("Forgive me, "+name+", I don't seem to have any record of you dying lately.");
			noDeath.add("I'm sorry, but I don't have any records of you dying, "+name+".");
			noDeath.add("It doesn't look like you've died recently, "+name+".");
			noDeath.add("This is awkward, "+name+". I can't seem to find any record of you dying recently.");
			noDeath.add("I'm really sorry, "+name+", but I don't have any record of you dying recently.");


			return noDeath.get(random.nextInt(noDeath.size()));

		}




		//Grab where and how the player died and store them in "Location" and "String" variables.

		Location loc = DeathLog.location.get(id);
		// Turns the logged message into second person. For example, "Steve was slain by Zombie"
		// becomes " were slain by Zombie", and after "you" is prepended it reads "you were slain
		// by Zombie". Only the leading name and the "was" right after it are replaced, so a
		// killer's name stays whole.
		String reason = DeathLog.reason.get(id).replaceFirst(Pattern.quote(name), "").replaceFirst("^ was ", " were ");


		// Did the player die on the nether roof? If so, let them know.

		if(Utils.worldToString(loc.getWorld()).equals("nether") && (loc.getBlockY() > 125)) {

			// Example: a death at block Y 130 in a world whose text is "nether" lands here, while
			// Y 125 or lower falls through; the world name is left out because the line already
			// says nether roof.
			diedOnNetherRoof.add(name+", you"+reason+" on the nether roof at "+Utils.locationToString(loc)+".");

			// The list holds a single line, so index 0 is taken directly instead of drawing a
			// random one.
			return diedOnNetherRoof.get(0);

		}



		//If the player didn't die on the nether roof, print out the last location the player was in and what they were killed by (or how they died).
		//Example: "You were killed by InsertName at locationExample."


		died.add(name+", you"+reason+" in the "+Utils.worldToString(loc.getWorld())+" at "+Utils.locationToString(loc)+".");
		// When the logged text has no "was", the second swap does nothing: "Steve drowned" becomes
		// " drowned" and then reads "you drowned in the ...".
		died.add("It looks like you"+reason+" in the "+Utils.worldToString(loc.getWorld())+" at "+Utils.locationToString(loc)+", "+name+".");


		// Two lines, so nextInt(2) picks between the name-first and name-last forms.
		return died.get(random.nextInt(died.size()));




	}


	/**
	 * Both pools are built up front and Permissions.isStaff picks one of them, two lines each.
	 */
	public static String  canITeleport(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		ArrayList<String> staff = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", you cannot teleport on this server.");
		l.add(name+", only staff can teleport.");

		staff.add(name+", you can type /tp <player> to teleport to a player for staff duties only.");
		staff.add(name+", you can use the /tp command to teleport to a player or to coordinates for staff duties only.");


		// Only players passing Permissions.isStaff are told about /tp; everyone else hears that
		// they cannot teleport.
		if(Permissions.isStaff(p)) {

			return staff.get(random.nextInt(staff.size()));

		}
		else {
			return l.get(random.nextInt(l.size()));

		}
	}



	/**
	 * Points the player to /loc or F3 rather than reading their position; whereAmI is the method
	 * that reads it.
	 */
	public static String  whatsMyCoords(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", type /loc to display your coordinates.");
		l.add(name+", you can type /loc to display your coordinates.");
		l.add(name+", press F3 or type /loc to view your coordinates.");
		l.add(name+", you can view your coordinates by typing /loc.");


		return l.get(random.nextInt(l.size()));
	}



	/**
	 * Seven lines, so nextInt(7) gives each an equal one-in-seven chance.
	 */
	public static String  donate(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", you can donate by typing /donate.");
		l.add(name+", you can donate to the server with /donate.");
		l.add(name+", you can donate for cool perks with /donate.");
		l.add(name+", I'd love a new processor. You can buy me one with /donate!");
		l.add(name+", please don't let me die. Consider donating with /donate.");
		l.add(name+", you can support Java Survival by typing /donate.");
		l.add(name+", please help keep me alive. Type /donate.");


		return l.get(random.nextInt(l.size()));
	}



	/**
	 * The general pool of four lines is built before the second pool, and Permissions.isNick
	 * decides which one is returned.
	 */
	public static String  howOld(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add("The server was created by _CalderW on December 17th, 2021.");
		l.add(name+", Java Survival began on December 17th, 2021.");
		l.add("_CalderW created the server on December 17th, 2021.");
		l.add("My records indicate the server began on December 17th, 2021.");


		ArrayList<String> nick = new ArrayList<String>();

		nick.add("You created the server on December 17th, 2021, "+name+".");
		nick.add("My records indicate that you created the server on December 17th, 2021, "+name+".");

		// Players passing the check get one of the two second-person lines.
		if(Permissions.isNick(p)) {
			return nick.get(random.nextInt(nick.size()));
		}
		else {
			return l.get(random.nextInt(l.size()));
		}
	}



	/**
	 * Each of the three lines carries the same link text.
	 */
	public static String  discord(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add("The Discord link is https://discord.example/server");
		l.add(name+", here's the Discord link for you: https://discord.example/server");
		l.add(name+", you can join us on Discord here: https://discord.example/server");


		return l.get(random.nextInt(l.size()));
	}



	/**
	 * The spawn coordinates are fixed text and are not read from the world's spawn location.
	 */
	public static String whereIsSpawn(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add("Spawn is located at 42, 72, -92.");
		l.add(name+", spawn is located at 42, 72, -92.");
		l.add(name+", the spawn point is located at 42, 72, -92.");

		return l.get(random.nextInt(l.size()));
	}



	/**
	 * Four lines about the /unlock command, with /cpublic and /cpersist suggested in two of them.
	 */
	public static String  unlockChest(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add("Containers can be unlocked by typing /unlock.");
		l.add(name+", type /unlock and then punch the chest.");
		l.add(name+", you can use /unlock to remove a protection. You may wish to use /cpublic.");
		l.add(name+", type /unlock and then punch your protection. You may wish to use /cpersist.");


		return l.get(random.nextInt(l.size()));
	}



	/**
	 * Offers the same four lines as unlockChest, so both questions get the same kind of reply.
	 */
	public static String  hopperAccess(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add("Containers can be unlocked by typing /unlock.");
		l.add(name+", type /unlock and then punch the chest.");
		l.add(name+", you can use /unlock to remove a protection. You may wish to use /cpublic.");
		l.add(name+", type /unlock and then punch your protection. You may wish to use /cpersist.");


		return l.get(random.nextInt(l.size()));
	}




	/**
	 * Five fixed lines, none of which check the player's permissions.
	 */
	public static String  claimLand(Player p) {

		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", staff members can claim builds for you.");
		l.add("Staff members can claim builds for you, "+name+".");
		l.add(name+", you can ask a staff member to claim builds for you.");
		l.add(name+", staff can protect builds for you.");
		l.add(name+", you can ask a staff member to protect builds for you.");


		return l.get(random.nextInt(l.size()));
	}


	public static String  worldBorder(Player p) {

		ArrayList<String> overworld = new ArrayList<String>();
		ArrayList<String> nether = new ArrayList<String>();
		ArrayList<String> end = new ArrayList<String>();
		String name = p.getName();
		// The border's width in blocks, read from the world the player is in.
		int size = (int) p.getWorld().getWorldBorder().getSize();

		// size is the full side length of the border in the player's current world; the int cast
		// drops any fraction, so 5999.7 becomes 5999. All nine lines are built even though only
		// one pool is returned.
		overworld.add(name+", the overworld border is "+size+" blocks wide.");
		overworld.add("The world border in the overworld is set at "+size+" blocks, "+name+".");
		overworld.add(name+", the overworld is "+size+" by "+size+" blocks.");

		nether.add(name+", the nether border is "+size+" blocks wide.");
		nether.add("The world border in the nether is set at "+size+" blocks, "+name+".");
		nether.add(name+", the nether is "+size+" by "+size+" blocks.");

		end.add(name+", the end border is "+size+" blocks wide.");
		end.add("The world border in the end is set at "+size+" blocks, "+name+".");
		end.add(name+", the end is "+size+" by "+size+" blocks.");


		// The environment is read twice, once per test; NORMAL maps to the overworld pool and
		// THE_END to the end pool.
		if(p.getWorld().getEnvironment() == World.Environment.NORMAL) {
			return overworld.get(random.nextInt(overworld.size()));
		}
		else if(p.getWorld().getEnvironment() == World.Environment.THE_END) {
			return end.get(random.nextInt(end.size()));
		}
		else {
			// Any environment other than NORMAL or THE_END, including NETHER, lands here and gets
			// the nether wording.
			return nether.get(random.nextInt(nether.size()));
		}
	}





	/**
	 * Two pools of five lines; membership in staff, not anything the player typed, decides the
	 * answer.
	 */
	public static String canIBeStaff(Player p) {




		ArrayList<String> isStaff = new ArrayList<String>();
		ArrayList<String> isNotStaff  = new ArrayList<String>();
		String name = p.getName();

		isStaff.add(name+", it looks like you are already staff.");
		isStaff.add("You're already a staff member, "+name+".");
		isStaff.add(name+", you are already a member of staff.");
		isStaff.add(name+", you're already staff.");
		isStaff.add(name+", yes you can.");

		isNotStaff.add(name+", no you may not.");
		isNotStaff.add(name + ", it doesn't look like there is a need for more staff at the moment.");
		isNotStaff.add(name+", all of the staff positions are currently filled.");
		isNotStaff.add("Sorry, "+name+", application denied.");
		isNotStaff.add(name+", there is not a need for more staff members at this time.");


		// Staff always get a confirmation line and everyone else always gets a refusal.
		if(Permissions.isStaff(p)) {
			return isStaff.get(random.nextInt(isStaff.size()));
		}
		else {
			return isNotStaff.get(random.nextInt(isNotStaff.size()));
		}
	}
}
