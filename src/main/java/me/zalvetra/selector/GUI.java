/*
 * Builds a new selector inventory from the Inventory config section on each call and opens it for
 * the player. Each item key gets its own SelectorData, which pings IP and PORT asynchronously and
 * stores the reply on a later main-thread tick, so the lore built here always shows 0, 0 and an
 * empty MOTD. A repeating task per item rebuilds that item from the same SelectorData, which pings
 * only once. The real values therefore appear after the reply arrives and then stay fixed.
 */
package me.zalvetra.selector;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class GUI {

	public static void openSelector(Player player) {
		int size = Main.getInstance().Config().getInt("Inventory.SIZE");
		String name = Main.getInstance().Config().getString("Inventory.NAME").replace("&", "§");
		final Inventory inv = Bukkit.createInventory(null, size, name);
		for (String key : Main.getInstance().Config().getConfigurationSection("Inventory.ITEMS.").getKeys(false)) {
			String IP = Main.getInstance().Config().getString("Inventory.ITEMS." + key + ".IP");
			int PORT = Main.getInstance().Config().getInt("Inventory.ITEMS." + key + ".PORT");
			String itemName = Main.getInstance().Config().getString("Inventory.ITEMS." + key + ".NAME")
					.replace("&", "§");
			List<String> loreLines = new ArrayList<String>();
			List<String> lore = Main.getInstance().Config().getStringList("Inventory.ITEMS." + key + ".LORE");
			int ID = Main.getInstance().Config().getInt("Inventory.ITEMS." + key + ".ITEM_ID");
			int SUB_ID = Main.getInstance().Config().getInt("Inventory.ITEMS." + key + ".SUB_ID");
			// SLOT is 1-based, as in the click handler, so SLOT 9 puts the item at index 8.
			int slot = Main.getInstance().Config().getInt("Inventory.ITEMS." + key + ".SLOT") - 1;
			final SelectorData data = new SelectorData(IP, PORT);
			for (String line : lore) {
				line = line.replace("%player%", player.getName()).replace("%online%", data.getPlayers() + "")
						.replace("%maxplayers%", data.getMaxPlayers() + "").replace("%motd%", data.getMotd());
				loreLines.add(ChatColor.translateAlternateColorCodes('&', line));
			}
			ItemStack item = new ItemStack(ID, 1, (short) SUB_ID);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(itemName);
			meta.setLore(loreLines);
			item.setItemMeta(meta);
			inv.setItem(slot, item);
			// Refresh the item's lore every second with the latest server data while it is viewed
			new BukkitRunnable() {
				@Override
				public void run() {
					// The first run comes 20 ticks after scheduling, after openInventory below has
					// added the viewer, so the task is not cancelled at once.
					if (inv.getViewers().isEmpty()) {
						cancel();
						return;
					}
					List<String> newLore = new ArrayList<String>();
					// Lore is re-read from the config on every run, so lore edits loaded by a
					// reload show up in selectors that are already open.
					List<String> lore = Main.getInstance().Config()
							.getStringList("Inventory.ITEMS." + key + ".LORE");
					for (String line : lore) {
						line = line.replace("%player%", player.getName()).replace("%online%", data.getPlayers() + "")
								.replace("%maxplayers%", data.getMaxPlayers() + "").replace("%motd%", data.getMotd());
						newLore.add(ChatColor.translateAlternateColorCodes('&', line));
					}
					ItemStack item = new ItemStack(ID, 1, (short) SUB_ID);
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(itemName);
					meta.setLore(newLore);
					item.setItemMeta(meta);
					inv.setItem(slot, item);
				}
			}.runTaskTimer(Main.getInstance(), 20L, 20L);
		}
		player.openInventory(inv);
	}

}
