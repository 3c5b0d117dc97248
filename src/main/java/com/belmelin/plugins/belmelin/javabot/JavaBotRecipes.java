package com.belmelin.plugins.belmelin.javabot;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.entity.Player;

/**
 * Crafting questions and the answer that points to a recipe. The triggers are matched like those
 * in Triggers.
 */
public class JavaBotRecipes {

	private static final Random random = new Random();

	static String[] shieldRecipe = { "how do i make a shield", "how do you make a shield", "how do i craft a shield", "how do you craft a shield",
			"what's the shield recipe", "whats the shield recipe", "shield recipe", "!shield" };

	public static String recipeAnswer(Player p, String link) {
		ArrayList<String> l = new ArrayList<String>();
		String name = p.getName();

		l.add(name+", here's the recipe: "+link);
		l.add(name+", you can find the recipe here: "+link);
		l.add("Here you go, "+name+": "+link);

		return l.get(random.nextInt(l.size()));
	}
}
