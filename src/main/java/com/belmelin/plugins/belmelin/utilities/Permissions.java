/*
 * Static helpers that sort a Bukkit sender into roles by permission nodes, plus two methods that
 * grant or revoke a LuckPerms node on a user and save it. The broad checks build on the narrow
 * ones: isSeniorStaff and isVIP call the single-rank checks. Several rank checks exclude admins,
 * so admins are reported by isAdmin alone.
 */
package com.belmelin.plugins.belmelin.utilities;

import com.belmelin.plugins.belmelin.BelmeLin;

import java.util.UUID;

import net.luckperms.api.model.user.User;
import net.luckperms.api.node.Node;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Permissions {
    /**
     * saveUser writes the changed user back through the plugin's static LuckPerms handle, so the
     * node is not only set on the in-memory user.
     */
    public static void addPermission(User user, String node) {
        user.data().add(Node.builder(node).build());
        BelmeLin.getLuckPerms().getUserManager().saveUser(user);
    }

    public static void removePermission(User user, String node) {
        user.data().remove(Node.builder(node).build());
        BelmeLin.getLuckPerms().getUserManager().saveUser(user);
    }

    /**
     * The console test only matters for the CommandSender overload, since a Player argument is
     * never a ConsoleCommandSender.
     */
    public static boolean isAdmin(Player p) {
        return (p.hasPermission("java.admin") || p instanceof ConsoleCommandSender);
    }

    public static boolean isAdmin(CommandSender p) {
        return (p.hasPermission("java.admin") || p instanceof ConsoleCommandSender);
    }

    public static boolean isStaff(Player p) {
        return p.hasPermission("java.gamemod") || p.hasPermission("java.shadowmod") || p.hasPermission("java.chatmod") || p.hasPermission("java.admin");
    }

    public static boolean isStaff(CommandSender p) {
        return p.hasPermission("java.gamemod") || p.hasPermission("java.shadowmod") || p.hasPermission("java.chatmod") || p.hasPermission("java.admin");
    }

    /**
     * Unlike isStaff, a sender whose only staff node is java.chatmod gets false here.
     */
    public static boolean isSeniorStaff(Player p) {
        return isGameMod(p) || isShadowMod(p) || isAdmin(p);
    }

    public static boolean isSeniorStaff(CommandSender p) {
        return isGameMod(p) || isShadowMod(p) || isAdmin(p);
    }

    public static boolean isVIP(Player p) {
        return isStaff(p) || hasDonorStatus(p);
    }

    /**
     * An admin who also holds java.gamemod gets false.
     */
    public static boolean isGameMod(Player p) {
        return (p.hasPermission("java.gamemod") && !isAdmin(p));
    }

    public static boolean isGameMod(CommandSender p) {
        return (p.hasPermission("java.gamemod") && !isAdmin(p));
    }

    public static boolean isShadowMod(Player p) {
        return p.hasPermission("java.shadowmod");
    }

    public static boolean isShadowMod(CommandSender p) {
        return p.hasPermission("java.shadowmod");
    }

    /**
     * A non-admin holding both java.chatmod and java.gamemod counts only as a game moderator,
     * because isGameMod is true for them.
     */
    public static boolean isChatMod(CommandSender p) {
        return p.hasPermission("java.chatmod") && !isGameMod(p) && !isAdmin(p);
    }

    /**
     * Either node grants donor status, while isDonor checks only java.donor and excludes admins.
     */
    public static boolean hasDonorStatus(Player p) {
        return p.hasPermission("java.donorstatus") || p.hasPermission("java.donor");
    }

    public static boolean isDonor(Player p) {
        return p.hasPermission("java.donor") && !isAdmin(p);
    }

    public static boolean isDonor(CommandSender p) {
        return p.hasPermission("java.donor") && !isAdmin(p);
    }

    /**
     * Compares by reference with the online player of that exact name; while nobody by that name
     * is online, the lookup returns null and any non-null p gives false.
     */
    public static boolean isNick(Player p) {
        return p == Bukkit.getPlayerExact("PlayerOne");
    }

    public static boolean isAnya(Player p) {
        return p == Bukkit.getPlayerExact("PlayerTwo");
    }
   
    /**
     * Same reference check, but the player is looked up by a fixed UUID, which is parsed again on
     * every call.
     */
    public static boolean isParxuh(Player p) {
        return p == Bukkit.getPlayer(UUID.fromString("efea1acc-1798-41ad-b5a7-65655634c7a3"));
    }

    public static boolean isDeveloper(Player p) {
        return p.hasPermission("java.developer");
    }

}
