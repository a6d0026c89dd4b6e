// Stand-in for the Minecraft server, fed by standard input.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

	public static void main(String[] args) throws Exception {
		String main = new PluginDescriptionFile(Console.class.getResourceAsStream("/plugin.yml")).getMain();
		((JavaPlugin) Class.forName(main).newInstance()).onEnable();
		ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor();
		ticks.scheduleAtFixedRate(Bukkit.getScheduler()::tick, 50, 50, TimeUnit.MILLISECONDS);
		Map<String, Player> players = new HashMap<String, Player>();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ", 2);
			Player player = players.computeIfAbsent(words[0], Player::new);
			Inventory open = player.getOpenInventory();
			synchronized (Bukkit.getScheduler()) {
				if (words.length == 1 || open == null && words[1].startsWith("click ")) {
					System.out.println(player.getName() + (open == null ? " has no inventory open" : " sees " + open.getName()));
					for (int slot = 0; open != null && slot < open.getSize(); slot++) {
						ItemStack item = open.getItem(slot);
						if (item != null) {
							System.out.println(slot + ": " + item.getTypeId() + ":" + item.getDurability() + " "
									+ item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
						}
					}
				} else if (words[1].startsWith("click ")) {
					call(new InventoryClickEvent(player, open, Integer.parseInt(words[1].substring(6))));
				} else if (!call(new PlayerCommandPreprocessEvent(player, words[1]))) {
					System.out.println("Unknown command");
				}
			}
		}
		ticks.shutdown();
	}

	private static boolean call(Event event) {
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event.isCancelled();
	}
}
