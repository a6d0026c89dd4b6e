/*
 * Handles two player events using the live configuration from the plugin singleton. A chat command
 * equal to the Command-To-Open-Selector value opens the selector built by GUI. A click in an
 * inventory whose title matches the configured name is checked against each item's SLOT, and if
 * that item has a SERVER_NAME, a BungeeCord Connect message naming that server is sent.
 */
package me.zalvetra.selector;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Eventos implements Listener {

	private Main plugin = Main.getInstance();

	public Eventos(Main pl) {
		plugin = pl;
		// Registering here means that constructing an Eventos is enough to activate both handlers.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void ejecutarUnCommand(PlayerCommandPreprocessEvent e) {
		Player player = e.getPlayer();
		String cmd = e.getMessage();
		String selectorCommand = Main.getInstance().Config().getString("Command-To-Open-Selector");
		// The message includes the leading slash and any arguments, so the whole line must match
		// exactly; "/servers x" does not match "/servers".
		if (cmd.equals(selectorCommand)) {
			GUI.openSelector(player);
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void alClickear(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		String name = Main.getInstance().Config().getString("Inventory.NAME").replace("&", "§");
		if (e.getInventory().getName().equals(name)) {
			for (String key : Main.getInstance().Config().getConfigurationSection("Inventory.ITEMS.").getKeys(false)) {
				// Config slots are 1-based while raw slots are 0-based, so SLOT 1 maps to slot 0 of
				// the selector; raw slots past it are the player's own inventory.
				int slot = Main.getInstance().Config().getInt("Inventory.ITEMS." + key + ".SLOT") - 1;
				String serverName = Main.getInstance().Config().getString("Inventory.ITEMS." + key + ".SERVER_NAME");
				if (e.getRawSlot() == slot) {
					if (serverName != null) {
						player.closeInventory();
						ByteArrayOutputStream bytes = new ByteArrayOutputStream();
						DataOutputStream out = new DataOutputStream(bytes);
						try {
							out.writeUTF("Connect");
							out.writeUTF(serverName);
						} catch (IOException ex) {
							ex.printStackTrace();
						}
						player.sendPluginMessage(Main.getInstance(), "BungeeCord", bytes.toByteArray());
					}
				}
			}
			// Cancelled for every click while the selector is open, including clicks in the
			// player's own inventory slots.
			e.setCancelled(true);
		} else {
			return;
		}
	}

}
