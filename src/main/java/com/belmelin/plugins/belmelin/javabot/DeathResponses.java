/*
 * Turns a player and a death cause into one chat remark. Each method builds a fresh three-line
 * list with the player's name spliced in, then draws one entry with the single shared Random,
 * which is the only state the class keeps. MobDeaths has a matching check for each mob remark
 * here. fallDeath alone also takes the damage to print.
 */
package com.belmelin.plugins.belmelin.javabot;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.entity.Player;

/**
 * Death remarks. Like Answers, each method names the player and returns one of its lines at
 * random.
 */
public class DeathResponses {

	/**
	 * One generator serves every method, so calls in quick succession draw from the same sequence
	 * instead of each seeding its own.
	 */
	private static final Random random = new Random();

	public static String starvedDeath(Player p) {
		// The list is rebuilt on each call because its lines embed this player's name.
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", food keeps you alive.");
		l.add("Pack some food next time, "+name+".");
		l.add(name+" ran out of food.");

		// nextInt(3) gives 0, 1 or 2, one index per line. The bound is l.size(), so adding a line
		// widens the draw with no other change.
		return l.get(random.nextInt(l.size()));
	}

	public static String drownDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", you can't breathe underwater.");
		l.add("Come up to breathe next time, "+name+".");
		l.add(name+" forgot to breathe.");

		return l.get(random.nextInt(l.size()));
	}

	public static String voidDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" fell into the void. Those items are gone for good.");
		l.add("The void claims another, "+name+".");
		l.add(name+", nothing comes back from the void.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * damage is an int, so any fraction is gone before this call: the test expects a 23.5 fall to
	 * read "23 damage". All three lines print the number.
	 */
	public static String fallDeath(Player p, int damage) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" fell and took "+damage+" damage.");
		l.add("That was a "+damage+" damage fall, "+name+".");
		l.add(name+", gravity dealt you "+damage+" damage.");

		return l.get(random.nextInt(l.size()));
	}

	public static String lavaDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", lava is not a hot tub.");
		l.add("That lava was hot, "+name+".");
		l.add(name+" went for a swim in lava.");

		return l.get(random.nextInt(l.size()));
	}

	public static String flyIntoWall(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", elytra have no brakes for that wall.");
		l.add("Watch out for walls, "+name+".");
		l.add(name+" found a wall with their face.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * The tests expect this remark for contact damage taken inside a SWEET_BERRY_BUSH block, and
	 * every line contains "berry", the word they check.
	 */
	public static String sweetBerryBush(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" was defeated by a berry bush.");
		l.add("That berry bush bites back, "+name+".");
		l.add(name+", mind the sweet berry bushes.");

		return l.get(random.nextInt(l.size()));
	}

	public static String frozeToDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", powder snow is cold.");
		l.add("Too cold for you, "+name+"? Wear leather boots.");
		l.add(name+" went cold.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * MobDeaths splits creeper kills on isPowered, so only an unpowered creeper belongs here.
	 * Every line has "hiss", which the tests look for.
	 */
	public static String creeperDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", that hiss was a creeper.");
		l.add("Run when you hear a hiss, "+name+".");
		l.add(name+" ignored the hiss.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * For a powered creeper. Every line contains "charged", which sets this remark apart from
	 * creeperDeath's in the tests.
	 */
	public static String chargedCreeperDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" met a charged creeper.");
		l.add("A charged creeper, "+name+"? Unlucky.");
		l.add(name+", charged creepers hit twice as hard.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * For adult zombies only: MobDeaths treats a zombie whose isAdult() is false as a baby zombie.
	 */
	public static String zombieDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" joined the undead.");
		l.add("The undead got you, "+name+".");
		l.add(name+", the undead burn in the sun. You did not wait.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * Each line contains "baby", which separates this remark from zombieDeath's in the tests.
	 */
	public static String babyZombieDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" lost to a baby zombie.");
		l.add("Baby zombies are fast, "+name+". That baby had no mercy.");
		l.add(name+", never trust a baby zombie.");

		return l.get(random.nextInt(l.size()));
	}

	public static String endermanDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", don't look an enderman in the eye.");
		l.add("The enderman did not like your stare, "+name+".");
		l.add(name+" angered an enderman.");

		return l.get(random.nextInt(l.size()));
	}

	public static String piglinDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", a piglin likes gold armor.");
		l.add("The piglin got you, "+name+".");
		l.add(name+" forgot to wear gold near a piglin.");

		return l.get(random.nextInt(l.size()));
	}

	public static String hoglinDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" was trampled by a hoglin.");
		l.add("A hoglin fears warped fungus, "+name+".");
		l.add(name+", that hoglin won.");

		return l.get(random.nextInt(l.size()));
	}

	public static String goatDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" was rammed by a goat.");
		l.add("Never turn your back on a goat, "+name+".");
		l.add(name+", that goat meant business.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * MobDeaths counts both a skeleton and an arrow shot by one, so the lines speak of the
	 * skeleton rather than the arrow.
	 */
	public static String skeletonDeath(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" was outshot by a skeleton.");
		l.add("That skeleton had good aim, "+name+".");
		l.add(name+", bring a shield when a skeleton is near.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * Pairs with a falling pointed dripstone block in MobDeaths.
	 */
	public static String fallingStalactite(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", look up for a stalactite in caves.");
		l.add("A stalactite fell on you, "+name+".");
		l.add(name+" was hit by a falling stalactite.");

		return l.get(random.nextInt(l.size()));
	}

	/**
	 * For contact damage inside a pointed dripstone block. The test checks only that the player's
	 * name appears, and every line carries it.
	 */
	public static String stalagmite(Player p) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+" landed on a stalagmite.");
		l.add("A stalagmite is pointy, "+name+".");
		l.add(name+", don't jump onto a stalagmite.");

		return l.get(random.nextInt(l.size()));
	}
}
