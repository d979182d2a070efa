/*
 * Checks the menu that /list opens on the stub server. It covers the title, a size rounded up to a
 * multiple of nine, and one head with name and lore for each online player. It also covers the
 * console falling back to the vanilla list, a configured command name, config edits, and which
 * clicks are cancelled, reading the menu back through Player.open.
 */
package net.cyvevia;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class ListMenuTest extends ServerTestBase {

	@Test
	public void listOpensOneHeadPerPlayer() throws Exception {
		start();
		Player p0 = join(2);
		p0.location = new Location(new World("nether"), 12.6, 64.2, -5.4);
		p0.level = 3;
		p0.chat("/list");
		// The default title &eOnline players: &a<player-count>, with & turned into § and the count
		// 2.
		assertEquals("§eOnline players: §a2", p0.open.getName());
		assertEquals(9, p0.open.getSize());
		ItemStack head = p0.open.getItem(0);
		assertEquals(Material.SKULL_ITEM, head.getType());
		assertEquals(3, head.getDurability());
		assertEquals("§aP0", head.getItemMeta().getDisplayName());
		// The location 12.6, 64.2, -5.4 is expected as 13, 64, -5, rounded to the nearest block;
		// flooring would give 12, 64, -6.
		assertEquals(Arrays.asList("§7Level: §f3", "§7Health: §f20.0", "§7Food: §f20", "§7Balance: §f§c§lVault required for balance!",
				"§7Rank: §f§c§lVault required for rank!", "§7Points: §f§c§lPlayerPoints required for points!",
				"§7Location: §fnether; 13, 64, -5", "§7Game mode: §fSURVIVAL"), lore(p0, 0));
		assertEquals("P1", ((SkullMeta) p0.open.getItem(1).getItemMeta()).getOwner());
	}

	@Test
	public void consoleListRunsTheVanillaList() throws Exception {
		start();
		join(2);
		server.dispatchCommand(server.getConsoleSender(), "list");
		// This is the stub server's reply to minecraft:list, so the console's /list is expected to
		// end there, not in a menu.
		assertEquals(Arrays.asList("There are 2 players online: P0, P1"), server.getConsoleSender().messages);
	}

	@Test
	public void configuredCommandOpensTheMenuInsteadOfRunning() throws Exception {
		start();
		Player p0 = join(1);
		p0.chat("/online");
		assertEquals(9, p0.open.getSize());
		p0.open = null;
		// With an argument the command does not open the menu; no command of that name is
		// registered, so it gets the unknown-command reply.
		p0.chat("/online now");
		assertNull(p0.open);
		assertEquals(Arrays.asList("Unknown command. Type \"/help\" for help."), p0.messages);
	}

	@Test
	public void menuSizeIsTheSmallestMultipleOfNine() throws Exception {
		start();
		join(10).chat("/list");
		assertEquals(18, server.getPlayer("P0").open.getSize());
		// join counts on from the 10 already online. 53 heads need 54 slots, and slot 53 holds an
		// arrow.
		Player p0 = join(53);
		p0.chat("/list");
		assertEquals(54, p0.open.getSize());
		assertEquals(Material.ARROW, p0.open.getItem(53).getType());
	}

	@Test
	public void nameColourByNameAndHiddenLine() throws Exception {
		start();
		// Both a and GREEN give §a, so this checks that a colour name is accepted.
		edit("name-color: a", "name-color: GREEN");
		edit("level:\n  show: true", "level:\n  show: false");
		Player p0 = join(1);
		p0.chat("/list");
		assertEquals(ChatColor.GREEN + "P0", p0.open.getItem(0).getItemMeta().getDisplayName());
		assertEquals("§7Health: §f20.0", lore(p0, 0).get(0));
	}

	@Test
	public void clickIsCancelledInTheMenuOnly() throws Exception {
		start();
		Player p0 = join(12);
		p0.chat("/list");
		server.click(p0, 0);
		assertNotNull(p0.open.getItem(0));
		// Slot 12 is empty with 12 players, yet the click is still cancelled.
		assertTrue(server.click(p0, 12));
		Inventory chest = Bukkit.createInventory(p0, 9, "Chest");
		chest.setItem(0, new ItemStack(Material.ARROW));
		p0.openInventory(chest);
		server.click(p0, 0);
		assertNull(chest.getItem(0));
	}
}
