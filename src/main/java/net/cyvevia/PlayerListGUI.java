/*
 * Bukkit plugin that opens a chest menu of player heads, one per online player, with lore lines
 * built from config templates. On enable it registers three listeners and two command executors,
 * starts a task that fills the static playerdata list, writes the default config if it is absent,
 * and hooks PlayerPoints and Vault when those plugins are loaded. Online fills slot z from
 * playerdata.get(z), and parseMessage fills placeholders for that same index using the static econ
 * and perms that the Vault hooks set.
 */
package net.cyvevia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;
import net.cyvevia.commands.OnlineCommand;
import net.cyvevia.commands.PLGCommand;
import net.cyvevia.listeners.InventoryClick;
import net.cyvevia.listeners.PlayerListGUIJoinE;
import net.cyvevia.listeners.PlayerCommandE;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class PlayerListGUI extends JavaPlugin implements Listener{

	/**
	 * The repeating task in updatePlayerList appends players in the order they are first seen, and
	 * Online and parseMessage read this list by index.
	 */
	public static ArrayList<Player> playerdata = new ArrayList<Player>();

	/**
	 * One skull item and its meta are reused for every head; Online rewrites the name, lore and
	 * owner on each pass before placing it.
	 */
	public ItemStack item = new ItemStack(Material.SKULL_ITEM);
	public SkullMeta meta = (SkullMeta)item.getItemMeta();

	private PlayerPoints playerPoints = null;

	public static Permission perms = null;
	public static Economy econ = null;

	public void onEnable(){

		loadListeners();
		loadCommands();
		updatePlayerList();
		
		loadConfig();

		if(getServer().getPluginManager().getPlugin("PlayerPoints")!=null){
			hookPlayerPoints();
		}

		// If Vault is not loaded, econ and perms stay null and parseMessage puts notices in place
		// of <bal> and <rank>.
		if(getServer().getPluginManager().getPlugin("Vault")!=null){
			loadEcon();
			setupPermissions();
		}
	}

	public void loadConfig(){
		// saveDefaultConfig runs only when config.yml is missing, so an edited file is left in
		// place.
		if(!new File(getDataFolder(), "config.yml").exists()){
			saveDefaultConfig();
		}
	}

	public void loadEcon(){
		if(!setupEconomy()){
			getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cVault not detected! Cannot use \"<bal>\", \"<rank>\" tag"));
		}
	}

	public void loadListeners(){

		PluginManager pm = getServer().getPluginManager();

		pm.registerEvents(new PlayerListGUIJoinE(this), this);
		pm.registerEvents(new InventoryClick(this), this);
		pm.registerEvents(new PlayerCommandE(this), this);

	}

	public void loadCommands(){
		getCommand("list").setExecutor(new OnlineCommand(this));
		getCommand("pluginlistgui").setExecutor(new PLGCommand(this));
	}

	public ChatColor nameColor(){
		// A value that getByChar cannot resolve is passed to valueOf as an enum name such as
		// GREEN, which throws IllegalArgumentException if no constant matches.
		if(ChatColor.getByChar(getConfig().getString("name-color"))!=null){
			return ChatColor.getByChar(getConfig().getString("name-color"));
		}else{
			return ChatColor.valueOf(getConfig().getString("name-color"));
		}
	}

	private boolean setupPermissions(){
		// If no permission provider is registered, rsp is null and perms stays unset.
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		if (rsp == null) {
			return false;
		}
		perms = rsp.getProvider();
		return perms != null;
	}

	private boolean setupEconomy() {
		// The Vault check is repeated so the method also returns false when called on its own;
		// loadEcon prints the console notice on any false result.
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}

	public void updatePlayerList(){ // Every tick, adds each online player not yet stored to playerdata.

		BukkitScheduler scheduler = getServer().getScheduler();

		scheduler.scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run(){
				Collection<? extends Player> players = Bukkit.getServer().getOnlinePlayers();
				for(Player q:players){
					if(!playerdata.contains(q)){
						playerdata.add(q);
					}
				}	
			}
		}, 0L, 1L);

	}

	private boolean hookPlayerPoints(){
		// Class.cast throws ClassCastException if the plugin registered under that name is not a
		// PlayerPoints instance.
		playerPoints = PlayerPoints.class.cast(getServer().getPluginManager().getPlugin("PlayerPoints"));
		return playerPoints != null;
	}

	public PlayerPoints getPlayerPoints(){
		return playerPoints;
	}
	
	@SuppressWarnings("deprecation")
	public String parseMessage(String message, Integer playerIndex){
		String msg = message;

		// A Vault with no economy or permission provider gets the same notices as no Vault.
		if(getServer().getPluginManager().getPlugin("Vault")!=null && econ!=null && perms!=null){
			msg = msg.replace("<bal>", String.valueOf(econ.getBalance(playerdata.get(playerIndex).getName())));
			msg = msg.replace("<rank>", perms.getPrimaryGroup(playerdata.get(playerIndex)));
		}else{
			if(msg.contains("<bal>")){
				msg = msg.replace("<bal>", "&c&lVault required for balance!");
			}
			if(msg.contains("<rank>")){
				msg = msg.replace("<rank>", "&c&lVault required for rank!");
			}
		}

		// Only the plugin's presence is checked here, so this branch relies on hookPlayerPoints
		// having set playerPoints during enable.
		if(getServer().getPluginManager().getPlugin("PlayerPoints")!=null){
			msg = msg.replace("<points>", String.valueOf(playerPoints.getAPI().look(playerdata.get(playerIndex).getUniqueId())));
		}else{
			if(msg.contains("<points>")){
				msg = msg.replace("<points>", "&c&lPlayerPoints required for points!");
			}
		}

		// Coordinates go through Math.round, so a player at 12.6, 64.0, -4.5 in world "world"
		// gives "world; 13, 64, -4".
		msg = msg.replace("<location>", playerdata.get(playerIndex).getLocation().getWorld().getName()
				+ "; " + String.valueOf(Math.round(playerdata.get(playerIndex).getLocation().getX())) + ", " + String.valueOf(Math.round(playerdata.get(playerIndex).getLocation().getY())) + ", "
				+ String.valueOf(Math.round(playerdata.get(playerIndex).getLocation().getZ())));

		msg = msg.replace("<locx>", String.valueOf(Math.round(playerdata.get(playerIndex).getLocation().getX())));
		msg = msg.replace("<locy>", String.valueOf(Math.round(playerdata.get(playerIndex).getLocation().getY())));
		msg = msg.replace("<locz>", String.valueOf(Math.round(playerdata.get(playerIndex).getLocation().getZ())));
		msg = msg.replace("<world>", playerdata.get(playerIndex).getLocation().getWorld().getName());

		msg = msg.replace("<gamemode>", String.valueOf(playerdata.get(playerIndex).getGameMode()));

		return msg;
	}

	@SuppressWarnings("deprecation")
	public void Online(Player player, Integer size){
		// Damage value 3 selects the player-head variant of SKULL_ITEM.
		item.setDurability((short)3);
		// size is expected to be a multiple of 9 up to 54, as OnlineCommand supplies, and
		// <player-count> in the title becomes the number of players online right now.
		Inventory menu = Bukkit.createInventory(player, size, ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUITitle").replace("<player-count>", String.valueOf(Bukkit.getServer().getOnlinePlayers().size()))));

		for(int z = 0; z < Bukkit.getServer().getOnlinePlayers().size(); z++){
			meta.setDisplayName(nameColor() + playerdata.get(z).getName());
			ArrayList<String> nlore = new ArrayList<String>();

			// The built-in lines are added only when their show flags are true, in the order
			// level, health, food, and every custom line follows them.
			if(getConfig().getBoolean("level.show")==true){
				nlore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("level.message").replace("<level>", String.valueOf(playerdata.get(z).getLevel()))));
			}

			if(getConfig().getBoolean("health.show")==true){
				nlore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("health.message").replace("<health>", String.valueOf(playerdata.get(z).getHealth()))));
			}

			if(getConfig().getBoolean("food.show")==true){
				nlore.add(ChatColor.translateAlternateColorCodes('&', getConfig().getString("food.message").replace("<food>", String.valueOf(playerdata.get(z).getFoodLevel()))));
			}

			for(String line : getConfig().getStringList("custom")){
				nlore.add(ChatColor.translateAlternateColorCodes('&', parseMessage(line, z)));
			}

			meta.setLore(nlore);
			meta.setOwner(playerdata.get(z).getName());
			item.setItemMeta(meta);

			// With 53 or more online, slot 53 holds an arrow; at exactly 53 the heads fill slots 0
			// to 52, so the arrow stays visible.
			if(Bukkit.getServer().getOnlinePlayers().size()>=53){
				menu.setItem(53, new ItemStack(Material.ARROW));
			}
			menu.setItem(z, item);
		}
		player.openInventory(menu);
	}

}
