package net.cyvevia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** A fresh stand-in server for each test, its plugins folder a temporary one. */
public abstract class ServerTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;

	/**
	 * Each call makes a new server on the same folder, so files written by an earlier start
	 * remain.
	 */
	PlayerListGUI start(String... standIns) throws ReflectiveOperationException {
		newServer();
		return (PlayerListGUI) server.start(standIns);
	}

	/** A new server with no plugin yet; the plugin's static player list and Vault hooks start empty. */
	void newServer() {
		PlayerListGUI.playerdata.clear();
		PlayerListGUI.econ = null;
		PlayerListGUI.perms = null;
		server = new Server(folder.getRoot());
	}

	/** Players P0 to P(count - 1) join, with a tick after each; returns P0. */
	Player join(int count) {
		// Counting starts from those already online, so join(53) after join(10) adds P10 to P52.
		for (int n = server.getOnlinePlayers().size(); n < count; n++) {
			server.join("P" + n, null);
			server.tick();
		}
		return server.getPlayer("P0");
	}

	/** Changes config.yml on disk; the plugin reads it when it first needs it, or on a reload. */
	void edit(String from, String to) throws IOException {
		Path file = folder.getRoot().toPath().resolve("PlayerListGUI/config.yml");
		// A text that is not found leaves the file unchanged without failing.
		Files.write(file, new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Fails if the slot is empty or the viewer has no inventory open.
	 */
	static List<String> lore(Player viewer, int slot) {
		return viewer.open.getItem(slot).getItemMeta().getLore();
	}
}
