// Stand-in for a Bukkit server: not Minecraft, only the players, plugins, commands, events and ticks the plugin reaches.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	public final File pluginsFolder;
	/** The plugins' commands by name and alias. */
	public final Map<String, Command> commands = new HashMap<String, Command>();
	private final List<Player> players = new ArrayList<Player>();
	private final CommandSender console = new CommandSender("CONSOLE");
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		console.op = true;
		Bukkit.server = this;
	}

	/** Enables the named stand-in plugins first, as the plugin's softdepend asks, then loads the plugin. */
	public JavaPlugin start(String... standIns) throws ReflectiveOperationException {
		for (String name : standIns) {
			standIn(name);
		}
		return load();
	}

	/** Enables a stand-in plugin: PlayerPoints, or Vault with an economy and a permission service. */
	public void standIn(String name) {
		enable(name.equals("PlayerPoints") ? new PlayerPoints() : new JavaPlugin(), new PluginDescriptionFile(new StringReader("name: " + name)));
		if (name.equals("Vault")) {
			servicesManager.providers.put(Economy.class, new Economy());
			servicesManager.providers.put(Permission.class, new Permission());
		}
	}

	/** Reads plugin.yml from the classpath, makes its main class and enables it. */
	public JavaPlugin load() throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		enable(plugin, description);
		return plugin;
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.server = this;
		plugin.description = description;
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<?, ?>) declared).keySet()) {
				Command command = new Command(name.toString());
				commands.put(command.getName(), command);
				for (String alias : description.getStringList("commands." + name + ".aliases")) {
					commands.put(alias, command);
				}
			}
		}
		pluginManager.plugins.put(description.getName(), plugin);
		System.out.println("Enabling " + description.getName());
		plugin.onEnable();
	}

	/**
	 * The live list is returned and can be changed through it; Bukkit returns a view that cannot
	 * be changed.
	 */
	public Collection<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * Only online players are searched; Bukkit also finds the names of offline players who have
	 * played before.
	 */
	public OfflinePlayer getOfflinePlayer(UUID id) {
		for (Player player : players) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return () -> null;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** A player joins; with no UUID he gets the offline-mode one of his name. */
	public Player join(String name, UUID id) {
		Player player = new Player(name, id);
		players.add(player);
		System.out.println(name + " joined the game");
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The player clicks a slot of the inventory he has open, and takes its item unless the click is cancelled; tells if it was. */
	public boolean click(Player player, int slot) {
		Inventory inventory = player.open;
		ItemStack item = inventory.getItem(slot);
		InventoryClickEvent event = new InventoryClickEvent(player, inventory);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			inventory.setItem(slot, null);
		}
		player.print("click on slot " + slot + (event.isCancelled() ? " cancelled" : ": took " + item));
		return event.isCancelled();
	}

	/** Runs a plugin's command by name or alias, or the vanilla minecraft:list or op. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		Command command = commands.get(words[0].toLowerCase());
		if (command != null) {
			command.getExecutor().onCommand(sender, command, words[0], args);
		} else if (words[0].equals("minecraft:list")) {
			sender.sendMessage("There are " + players.size() + " players online: " + players.stream().map(Player::getName).collect(Collectors.joining(", ")));
		} else if (words[0].equals("op") && args.length == 1 && getPlayer(args[0]) != null) {
			getPlayer(args[0]).op = true;
			sender.sendMessage("Made " + args[0] + " a server operator");
		} else {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
		// Always true; Bukkit returns false for an unknown command.
		return true;
	}

	public void tick() {
		scheduler.tick();
	}
}
