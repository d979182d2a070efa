/*
 * Checks /plg and its alias /pluginlistgui for a player and for the console. It covers the version
 * line, help and reload gated by permission, the credit to the player with the DEVELOPER UUID once
 * credsToDev is on and a reload has run, and the greeting on join. In the stub, op alone grants
 * every permission.
 */
package net.cyvevia;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PLGCommandTest extends ServerTestBase {

	static final String VERSION = "§6PlayerListGUI §8»§a v1.0";
	static final String HINT = "§8- §9/plg help";
	static final String RELOADED = "§6PlayerListGUI §8»§a Successfully reloaded!";
	static final String DENIED = "§cYou do not have permission to do that!";
	static final UUID DEVELOPER = UUID.fromString("00000000-0000-0000-0000-000000000001");

	@Test
	public void versionLineWithHintAndCredit() throws Exception {
		start();
		Player p0 = join(1);
		server.join("Dev", DEVELOPER);
		p0.chat("/plg");
		p0.op = true;
		p0.chat("/pluginlistgui what");
		edit("credsToDev: false", "credsToDev: true");
		p0.chat("/plg reload");
		p0.chat("/plg");
		// Non-op /plg gives the version only. As op, an unknown argument adds the hint. After the
		// reload, the version gains the credit to Dev.
		assertEquals(Arrays.asList(VERSION, VERSION, HINT, RELOADED, VERSION + " by §6Dev", HINT), p0.messages);
	}

	@Test
	public void helpNeedsPermission() throws Exception {
		start();
		Player p0 = join(1);
		p0.chat("/plg help");
		p0.op = true;
		p0.chat("/plg help");
		assertEquals(Arrays.asList(DENIED, "§6PlayerListGUI Help : §a<required> §7[optional]", "§8- §9/plg help §8:§6 Displays this page.",
				"§8- §9/plg reload §8:§6 Reloads the config."), p0.messages);
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		start();
		Player p0 = join(1);
		// This /list reads the config before the edit, so the title changes only after a reload
		// that succeeds.
		p0.chat("/list");
		edit("Online players", "Players");
		p0.chat("/plg reload");
		p0.chat("/list");
		assertEquals("§eOnline players: §a1", p0.open.getName());
		p0.op = true;
		p0.chat("/plg reload");
		p0.chat("/list");
		assertEquals("§ePlayers: §a1", p0.open.getName());
		assertEquals(Arrays.asList(DENIED, RELOADED), p0.messages);
	}

	@Test
	public void consoleUsageReloadAndVersion() throws Exception {
		start();
		CommandSender console = server.getConsoleSender();
		server.dispatchCommand(console, "plg");
		server.dispatchCommand(console, "plg other");
		edit("credsToDev: false", "credsToDev: true");
		server.join("Dev", DEVELOPER);
		server.dispatchCommand(console, "plg reload");
		server.dispatchCommand(console, "plg other");
		// The console gets the usage line for no argument and the version without the hint for any
		// other; the stub makes it op.
		assertEquals(Arrays.asList("§c/plg reload", VERSION, RELOADED, VERSION + " by §6Dev"), console.messages);
	}

	@Test
	public void greetingForTheOneUuidOnly() throws Exception {
		start();
		Player dev = server.join("Dev", UUID.fromString("00000000-0000-4000-8000-000000000000"));
		// Dev's UUID is expected to get the greeting. Alice, with the offline-mode UUID of her
		// name, gets no message.
		assertEquals(Arrays.asList("§9This server is running your plugin: §6PlayerListGUI."), dev.messages);
		assertTrue(server.join("Alice", null).messages.isEmpty());
	}
}
