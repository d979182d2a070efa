/*
 * Runs the list command: console senders get the server's own minecraft:list output, and players
 * get the head menu from Online, with the slot count rounded up to the next multiple of nine.
 */
package net.cyvevia.commands;

import net.cyvevia.PlayerListGUI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OnlineCommand implements CommandExecutor{
	
	PlayerListGUI plugin;

	public OnlineCommand(PlayerListGUI plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(!(sender instanceof Player)){
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "minecraft:list");
			return true;
		}
		Player player = (Player) sender;
		// For example, 20 players give 27 slots; with more than 53 online no branch matches and no
		// menu opens.
		if(Bukkit.getOnlinePlayers().size()<=9){
			plugin.Online(player, 9);
		}else if(Bukkit.getOnlinePlayers().size()<=18){
			plugin.Online(player, 18);
		}else if(Bukkit.getOnlinePlayers().size()<=27){
			plugin.Online(player, 27);
		}else if(Bukkit.getOnlinePlayers().size()<=36){
			plugin.Online(player, 36);
		}else if(Bukkit.getOnlinePlayers().size()<=45){
			plugin.Online(player, 45);
		}else if(Bukkit.getOnlinePlayers().size()<=53){
			plugin.Online(player, 54);
		}
		return true;
	}
		
}
