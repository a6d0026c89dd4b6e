/*
 * Runs the plugin end to end against the Bukkit stubs. enable() runs once for the class: it resets
 * the Selector data folder, points update checks at local files, starts a ping server on port
 * 25566 reporting a fixed MOTD with 3 of 20 players, then enables Main. All tests share that
 * instance, the static scheduler and Player.received, and they judge whether a listener handled an
 * event by whether it was cancelled.
 */
package me.zalvetra.selector;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

import server.GameServer;

public class SelectorTest {

	private static final File config = new File("plugins/Selector/config.yml");

	@BeforeClass
	public static void enable() throws IOException {
		// Deleting config.yml makes the copy from the jar observable, while lang.yml is
		// pre-written with kept: true so the first test can see that an existing file is read.
		config.delete();
		config.getParentFile().mkdirs();
		Files.write(new File("plugins/Selector/lang.yml").toPath(), "kept: true".getBytes());
		// Without this file, the first checkForUpdates call in the updater test has nothing to
		// read and must return FAIL.
		new File("update-56488").delete();
		// Updater appends the id to this file URL, so id 56488 reads the file update-56488 and
		// tests set the latest version by writing it.
		System.setProperty("selector.updateUrl", new File("update-").toURI().toString());
		// A 22-char reply: its length byte must not join the MOTD.
		GameServer.main(new String[] { "25566", "§bA Lobby for all", "3", "20" });
		new Main().onEnable();
	}

	private static boolean call(Event event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	private static Inventory open(Player player) {
		assertTrue(call(new PlayerCommandPreprocessEvent(player, "/servers")));
		return player.getOpenInventory();
	}

	@Test
	public void enableCopiesMissingConfigAndLoadsBoth() {
		assertEquals("/servers", Main.getInstance().Config().getString("Command-To-Open-Selector"));
		// The YAML value is the boolean true, and getString turns it into the text "true".
		assertEquals("true", Main.getInstance().lang().getString("kept"));
	}

	@Test
	public void updaterComparesLatestVersionWithPluginYml() throws IOException {
		File latest = new File("update-56488");
		Updater updater = new Updater(Main.getInstance(), "56488");
		// Each check reads only the newest text because Files.write truncates. The file is missing
		// first (FAIL), then "2.0" differs from plugin.yml's version, and then "1.0" must equal
		// it.
		assertEquals(Updater.UpdateResult.FAIL, updater.checkForUpdates().getResult());
		Files.write(latest.toPath(), "2.0".getBytes());
		assertEquals(Updater.UpdateResult.UPDATE_AVAILABLE, updater.checkForUpdates().getResult());
		Files.write(latest.toPath(), "1.0".getBytes());
		assertEquals(Updater.UpdateResult.NO_UPDATE, updater.checkForUpdates().getResult());
	}

	@Test
	public void exactCommandOpensSelector() {
		Player player = new Player("Steve");
		// A trailing argument must not match: the event stays uncancelled and no inventory opens.
		assertFalse(call(new PlayerCommandPreprocessEvent(player, "/servers x")));
		assertNull(player.getOpenInventory());
		Inventory inventory = open(player);
		ItemStack item = inventory.getItem(6);
		// Before any ping result has been applied, the server's line reads 0/0 online, and the
		// last lore line carries the viewer's name.
		assertEquals("§3§lServers 9 35:14 §cSurvival [§7, §f0/0 online, §7Join, Steve]",
				inventory.getName() + " " + inventory.getSize() + " " + item.getTypeId() + ":" + item.getDurability() + " "
						+ item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
	}

	@Test
	public void loreShowsEachServersStatus() throws InterruptedException {
		Inventory inventory = open(new Player("Alex"));
		// Polls at most 300 times, sleeping 10 ms and running one tick each time, which gives the
		// asynchronous ping about three seconds to change the lobby item from 0/0.
		for (int tick = 0; tick < 300 && inventory.getItem(2).getItemMeta().getLore().get(1).startsWith("§f0/0"); tick++) {
			Thread.sleep(10);
			Bukkit.getScheduler().tick();
		}
		// The MOTD, 3 and 20 are the arguments GameServer was started with, and the first lore
		// line is §7 followed by the MOTD.
		assertEquals("[§7§bA Lobby for all, §f3/20 online, §7Join, Alex]", inventory.getItem(2).getItemMeta().getLore() + "");
	}

	@Test
	public void clickSendsPlayerToItemsServer() {
		Player player = new Player("Steve");
		Inventory inventory = open(player);
		// A click in an inventory other than the selector must be left uncancelled.
		assertFalse(call(new InventoryClickEvent(player, Bukkit.createInventory(null, 9, "Chest"), 6)));
		// Raw slot 42 lies beyond the 9-slot selector, yet the click is still cancelled.
		assertTrue(call(new InventoryClickEvent(player, inventory, 42)));
		assertTrue(call(new InventoryClickEvent(player, inventory, 6)));
		assertNull(player.getOpenInventory());
		// After the click, 20 ticks must not refill the emptied slot.
		inventory.setItem(6, null);
		for (int tick = 0; tick < 20; tick++) {
			Bukkit.getScheduler().tick();
		}
		assertNull(inventory.getItem(6));
		// Player.received is static and collects every message of the run. The readUTF decoding
		// shows the request as two strings, Connect and survival.
		assertEquals("[Proxy got from Steve on BungeeCord: Connect survival]", Player.received + "");
	}
}
