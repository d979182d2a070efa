/*
 * Runs the plugin's admin command, with separate paths for console and player senders. Both can
 * reload the config with the reload argument; players need playerlist.reload for it and
 * playerlist.help for the help page. Any other input, or no argument from a player, prints the
 * plugin version from its description, followed by a help hint for players who hold
 * playerlist.help. When the credsToDev config flag is true, the version line also names the
 * offline player found by a fixed UUID.
 */
package net.cyvevia.commands;

import java.util.UUID;

import net.cyvevia.PlayerListGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PLGCommand implements CommandExecutor{
	
	PlayerListGUI plugin;

	public PLGCommand(PlayerListGUI plugin){
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console senders skip every permission check; with no argument they get only the usage
		// line, which goes to the server console sender.
		if(!(sender instanceof Player)){

			if(args.length==0){
				plugin.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&c/plg reload"));
			}else if(args[0].equalsIgnoreCase("reload")){
				// reloadConfig re-reads config.yml, so later getConfig calls, such as those in
				// Online and nameColor, see the new values.
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a Successfully reloaded!"));
			}else{
				// getBoolean returns false when credsToDev is absent, so the plain version line is
				// the default.
				if(plugin.getConfig().getBoolean("credsToDev") == true){
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a v" + plugin.getDescription().getVersion() + " by &6" + Bukkit.getOfflinePlayer(UUID.fromString("00000000-0000-0000-0000-000000000001")).getName()));
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a v" + plugin.getDescription().getVersion()));
				}	
			}
			return true;
		}

		Player user = (Player) sender;

		// A player with no argument gets the same version text as one with an unknown argument
		// below.
		if(args.length==0){
			if(plugin.getConfig().getBoolean("credsToDev") == true){
				user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a v" + plugin.getDescription().getVersion() + " by &6" + Bukkit.getOfflinePlayer(UUID.fromString("00000000-0000-0000-0000-000000000001")).getName()));
				if(user.hasPermission("playerlist.help")){
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &9/plg help"));
				}
			}else{
				user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a v" + plugin.getDescription().getVersion()));
				if(user.hasPermission("playerlist.help")){
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &9/plg help"));
				}	
			}
		}else{
			// Arguments are matched case-insensitively, so HELP and Reload also work, and only the
			// first argument is read.
			if(args[0].equalsIgnoreCase("help")){
				if(user.hasPermission("playerlist.help")){
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI Help : &a<required> &7[optional]"));
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &9/plg help &8:&6 Displays this page."));
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &9/plg reload &8:&6 Reloads the config."));
				}else{
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to do that!"));
				}
			}else if(args[0].equalsIgnoreCase("reload")){
				// Without playerlist.reload the config stays unchanged and only the denial message
				// is sent.
				if(user.hasPermission("playerlist.reload")){
					plugin.reloadConfig();
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a Successfully reloaded!"));
				}else{
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou do not have permission to do that!"));
				}
			}else{
				if(plugin.getConfig().getBoolean("credsToDev") == true){
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a v" + plugin.getDescription().getVersion() + " by &6" + Bukkit.getOfflinePlayer(UUID.fromString("00000000-0000-0000-0000-000000000001")).getName()));
					if(user.hasPermission("playerlist.help")){
						user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &9/plg help"));
					}
				}else{
					user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6PlayerListGUI &8" + "\u00BB" + "&a v" + plugin.getDescription().getVersion()));
					if(user.hasPermission("playerlist.help")){
						user.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8- &9/plg help"));
					}	
				}
			}

		}
		return true;
	}
}
