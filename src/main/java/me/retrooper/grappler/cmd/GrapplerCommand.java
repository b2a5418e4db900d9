/*
 * Handles the grappler admin command. One argument gives the named online player a fishing rod
 * named "Grappler" in gold, which the listener recognises by that exact display name. Two
 * arguments set the cooldown or language in the config and save it. The cooldown is written both
 * to the live field on the plugin instance and to the config, so it takes effect at once and also
 * survives a restart.
 */
package me.retrooper.grappler.cmd;

import me.retrooper.grappler.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GrapplerCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With one argument but no admin permission, nothing is sent and the command still returns
        // true.
        if (args.length == 1){
            if (sender.hasPermission("grappler.admin")){
                Player pl = Bukkit.getPlayer(args[0]);
                if (pl == null){
                    sender.sendMessage(ChatColor.RED + "The player " + args[0] + " is currently not online.");
                    return true;
                }
                ItemStack grappler = new ItemStack(Material.FISHING_ROD);
                ItemMeta meta = grappler.getItemMeta();
                // The listener matches exactly GOLD plus "Grappler", so changing this text or
                // colour stops the rod from pulling.
                meta.setDisplayName(ChatColor.GOLD + "Grappler");
                grappler.setItemMeta(meta);
                pl.getInventory().addItem(grappler);
            }
        } else if (args.length == 2){
            if (sender.hasPermission("grappler.admin")){
                if (args[0].equalsIgnoreCase("cooldown")){
                    try {
                        // Parsing fails before any write, so an input like "abc" leaves both the
                        // field and the config unchanged.
                        Main.getInstance().coolDownSec = Integer.parseInt(args[1]);
                        Main.getInstance().getConfig().set("cooldown", Integer.parseInt(args[1]));
                        Main.getInstance().saveConfig();
                        sender.sendMessage(ChatColor.DARK_GREEN + "You successfuly set the cooldown to " + ChatColor.GOLD + args[1]);
                    } catch (NumberFormatException ex){
                        sender.sendMessage(ChatColor.DARK_RED + "Please enter in a valid number!");
                        sender.sendMessage(ChatColor.RED + "/grappler cooldown <seconds>");
                    }
                } else if (args[0].equalsIgnoreCase("language") || args[0].equalsIgnoreCase("lang")){
                    Main.getInstance().getConfig().set("lang", args[1]);
                    Main.getInstance().saveConfig();
                    sender.sendMessage(ChatColor.DARK_GREEN + "Stored the language setting.");
                }
            } else {
                sender.sendMessage(ChatColor.RED+"You need the permission " + ChatColor.GOLD + "\"grappler.admin\"" + ChatColor.RED + " to use this command.");
            }
        } else {
            sender.sendMessage(ChatColor.DARK_RED + "Invalid arguments!");
        }
        // Returning true in every branch means Bukkit never prints the command's usage message.
        return true;
    }
}
