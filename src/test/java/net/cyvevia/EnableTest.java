/*
 * Checks the plugin's enable step on the stub server: the default config.yml it writes and rereads
 * after an edit, each player's own Vault and PlayerPoints values in the menu lore, and a console
 * warning when Vault has no service providers. Every test needs start or newServer before join,
 * edit or chat.
 */
package net.cyvevia;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.black_ixx.playerpoints.PlayerPoints;
import org.bukkit.entity.Player;
import org.junit.Test;

public class EnableTest extends ServerTestBase {

	@Test
	public void enableWritesConfigAndKeepsAnEditedOne() throws Exception {
		start();
		assertTrue(new File(folder.getRoot(), "PlayerListGUI/config.yml").exists());
		edit("Online players", "Players");
		// The new server shares the temporary folder, so the new plugin is expected to read the
		// edited file, not a fresh default.
		assertEquals("&ePlayers: &a<player-count>", start().getConfig().getString("GUITitle"));
	}

	@Test
	public void vaultAndPlayerPointsFillEachPlayersOwnValues() throws Exception {
		start("Vault", "PlayerPoints");
		Player p0 = join(2);
		// Only P1 gets values, so P0 shows the stubs' defaults: 0.0, default and 0.
		server.getServicesManager().getRegistration(Economy.class).getProvider().balances.put("P1", 12.5);
		server.getServicesManager().getRegistration(Permission.class).getProvider().groups.put("P1", "vip");
		((PlayerPoints) server.getPluginManager().getPlugin("PlayerPoints")).points.put(server.getPlayer("P1").getUniqueId(), 7);
		p0.chat("/list");
		assertEquals(Arrays.asList("§7Balance: §f0.0", "§7Rank: §fdefault", "§7Points: §f0"), lore(p0, 0).subList(3, 6));
		assertEquals(Arrays.asList("§7Balance: §f12.5", "§7Rank: §fvip", "§7Points: §f7"), lore(p0, 1).subList(3, 6));
	}

	@Test
	public void vaultWithoutProvidersWarnsAndTheListStillOpens() throws Exception {
		newServer();
		server.standIn("Vault");
		// Vault is enabled but its services are removed before the plugin loads, so start cannot
		// be used here.
		server.getServicesManager().providers.clear();
		server.load();
		assertEquals(Arrays.asList("§cVault not detected! Cannot use \"<bal>\", \"<rank>\" tag"), server.getConsoleSender().messages);
		Player p0 = join(1);
		p0.chat("/list");
		assertEquals("§7Rank: §f§c§lVault required for rank!", lore(p0, 0).get(4));
	}
}
